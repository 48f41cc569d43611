/*
 * Handles the reply to a pay-channel request from the order screen. On success it stores the
 * returned channel id on the activity and asks it to open that channel for the transaction. On
 * failure it may show a notice or report a result, and then toasts. The loading dialog is closed
 * in onFinish.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

import org.json.JSONObject;

final class PayChannelCallback extends RequestListenerAdapter {

    final OrderInfoActivity activity;
    final String transactionNo;

    PayChannelCallback(OrderInfoActivity activity, String transactionNo) {
        this.activity = activity;
        this.transactionNo = transactionNo;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair pair = (Pair) result;
        JSONObject jsonObject = (JSONObject) pair.second;
        // Saved before the channel is woken, because PayResultRunnable later sends this id with
        // its pay status report.
        activity.mPaymentChannelId = jsonObject.optString("paymentChannelId");
        activity.wakeUpPayChannel(jsonObject, transactionNo);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        // Nothing is shown once the activity is finishing. Error 6032 opens a notice with the
        // message, and 6060 is reported as result 200. The toast follows for these and for any
        // other code.
        if (!activity.isFinishing()) {
            if (6032 == errorCode) {
                activity.showCommitCCNotice(errorMsg);
            } else if (6060 == errorCode) {
                activity.onPayResult(200);
            }
            ToastUtils.showToast(activity.mContext, errorMsg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeDlgLoading();
    }
}
