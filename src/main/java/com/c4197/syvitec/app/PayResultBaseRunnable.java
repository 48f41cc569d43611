/*
 * Applies a payment result code to an OrderInfoBaseActivity. It first closes the loading dialog
 * and removes the pay web fragment. Then, per code, it clears or drops cached order data, reports
 * a status through PayStatusRequest and calls onFinish. It ends by toasting the matching message.
 * Holding the code as a field lets the result be handed over as a Runnable.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.R;
import com.c4197.syvitec.request.PayStatusRequest;
import com.c4197.syvitec.utils.PayCacheUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.config.Session;

final class PayResultBaseRunnable implements Runnable {

    final OrderInfoBaseActivity activity;
    final int resultCode;

    PayResultBaseRunnable(OrderInfoBaseActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // Done before the switch, so every outcome leaves the same screen state.
        activity.closeDlgLoading();
        activity.removePayWebFragment();
        int msgId;
        switch (resultCode) {
            case 200:
                msgId = R.string.c4197_lion_toast_pay_success;
                // Success clears the cached previous transaction number, so the next order
                // description omits previousTransactionNo.
                PayCacheUtils.setPreviousTransactionNo(activity.mContext, "");
                activity.onSuccessPay();
                activity.onFinish(200);
                break;
            case 203:
                msgId = R.string.c4197_lion_toast_pay_cancel;
                // Cancel and fail both drop the session order keyed by the activity's
                // transactionNo and report "cancel" or "fail" with the saved payment channel id.
                Session.getInstance().removeOrder(activity.transactionNo);
                new PayStatusRequest(activity.mContext, activity.mPaymentChannelId, "cancel", null).postRequest();
                activity.onFinish(203);
                break;
            case 201:
                msgId = R.string.c4197_lion_toast_pay_fail;
                Session.getInstance().removeOrder(activity.transactionNo);
                new PayStatusRequest(activity.mContext, activity.mPaymentChannelId, "fail", null).postRequest();
                activity.onFinish(201);
                break;
            case 204:
                // Code 204 and any unlisted code both pass 202 to onFinish and report "unknown";
                // only the toast text differs, e.g. 205 gets pay_unknown and 204 gets pay_wait.
                msgId = R.string.c4197_lion_toast_pay_wait;
                activity.onFinish(202);
                new PayStatusRequest(activity.mContext, activity.mPaymentChannelId, "unknown", null).postRequest();
                break;
            default:
                msgId = R.string.c4197_lion_toast_pay_unknown;
                activity.onFinish(202);
                new PayStatusRequest(activity.mContext, activity.mPaymentChannelId, "unknown", null).postRequest();
                break;
        }
        ToastUtils.showToast(activity.mContext, activity.getString(msgId));
    }
}
