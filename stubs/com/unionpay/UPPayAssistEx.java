/*
 * Stand-in for the UnionPay payment SDK's entry (com.unionpay.UPPayAssistEx): startPayByJAR opens the
 * stand-in pay screen (uppay.PayActivity) for the order tn; its answer comes back to the caller's
 * onActivityResult as the real SDK's extras ("pay_result" success|fail|cancel, "result_data").
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
