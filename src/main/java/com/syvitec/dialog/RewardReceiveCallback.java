/*
 * Result handler for the reward claim. On success it toasts a fixed confirmation and calls the
 * dialog's dismiss action if one is set, without dismissing the dialog itself. On failure it
 * toasts the message passed in and leaves the dialog open, so the user can try again.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class RewardReceiveCallback extends RequestListenerAdapter {
    final DailyLoginRewardDialog dialog;
    final Context context;

    RewardReceiveCallback(DailyLoginRewardDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        ToastUtils.showToast(context, "领取成功，请在有效期内尽快使用");
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }

    @Override
    public void onFailure(int error, String message) {
        super.onFailure(error, message);
        ToastUtils.showToast(context, message);
    }
}
