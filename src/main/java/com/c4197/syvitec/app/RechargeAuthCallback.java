/*
 * Decides, from the recharge-authorization reply, whether a recharge on the chosen pay channel may
 * go on. Passing paths call the order activity's rechargeCheckPassed with the channel. A blocking
 * reply shows a warning dialog and stops there. A reminder reply shows a one-time dialog whose
 * confirm button or cancel both continue, through RechargeConfirmClick and RechargeCancelListener.
 * Request failures only toast the message.
 */
package com.c4197.syvitec.app;

import android.text.TextUtils;

import com.c4197.syvitec.R;
import com.syvitec.bean.PayChannel;
import com.syvitec.bean.RechargeAuthInfo;
import com.syvitec.dialog.DialogBuilder;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.RechargeReminder;
import com.c4197.syvitec.utils.ToastUtils;

final class RechargeAuthCallback extends RequestListenerAdapter {

    final OrderInfoActivity activity;
    final PayChannel info;

    RechargeAuthCallback(OrderInfoActivity activity, PayChannel info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair pair = (Pair) result;
        RechargeAuthInfo rechargeAuthInfo = (RechargeAuthInfo) pair.second;
        // The checks run in the order mustAuth, isNeedAuth, isNoNeedAuth; if none matches, nothing
        // happens and the recharge does not continue.
        if (rechargeAuthInfo.mustAuth()) {
            if (rechargeAuthInfo.canRecharge) {
                this.activity.rechargeCheckPassed(info);
            } else {
                DialogBuilder dialogBuilder = new DialogBuilder(this.activity.mContext);
                dialogBuilder.setTitle(this.activity.getString(R.string.c4197_lion_dlg_warm_prompt))
                        .setMessage(rechargeAuthInfo.msg)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .setShowIcon(true)
                        .setPositiveText(this.activity.getString(R.string.c4197_lion_dlg_known))
                        .create()
                        .show();
            }
        } else if (rechargeAuthInfo.isNeedAuth()) {
            // An empty message leaves nothing to remind about, so the recharge continues at once.
            if (!TextUtils.isEmpty(rechargeAuthInfo.msg)) {
                // The reminder is saved before its dialog shows, so the next recharge for the same
                // userType goes straight to rechargeCheckPassed.
                if (RechargeReminder.existRechargeReminder(rechargeAuthInfo.userType)) {
                    this.activity.rechargeCheckPassed(info);
                } else {
                    RechargeReminder.saveRechargeReminder(rechargeAuthInfo.userType);
                    DialogBuilder dialogBuilder = new DialogBuilder(this.activity.mContext);
                    // Unlike the blocking dialog, this one has both a confirm listener and a
                    // cancel listener, and each of them continues the recharge.
                    dialogBuilder.setTitle(this.activity.getString(R.string.c4197_lion_dlg_warm_prompt))
                            .setMessage(rechargeAuthInfo.msg)
                            .setCanceledOnTouchOutside(true)
                            .setShowIcon(true)
                            .setPositiveText(this.activity.getString(R.string.c4197_lion_dlg_known))
                            .setPositiveListener(new RechargeConfirmClick(this))
                            .setOnCancelListener(new RechargeCancelListener(this))
                            .create()
                            .show();
                }
            } else {
                this.activity.rechargeCheckPassed(info);
            }
        } else if (rechargeAuthInfo.isNoNeedAuth()) {
            this.activity.rechargeCheckPassed(info);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(this.activity.mContext, errorMsg);
    }
}
