/*
 * Stand-in for UnionPay's pay screen (com.unionpay.uppay.PayActivity). It takes no card: it finishes at once
 * with "pay_result" = "cancel" (the user left). Only a test's own call to answerNext may make it answer
 * another result (e.g. "success"), once; a success first has UnionPay's server notify the platform (ChannelServer).
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.channel.ChannelServer;

public class PayActivity extends Activity {

    private static String nextResult;

    /** For tests: the result the next pay screen answers ("success", "fail", "cancel"). */
    public static void answerNext(String payResult) {
        nextResult = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult != null ? nextResult : "cancel";
        nextResult = null;
        if ("success".equals(result)) {
            ChannelServer.paid(getIntent().getStringExtra("tn"));
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}
