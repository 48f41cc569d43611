/*
 * Reacts to the reset-password request started from ResetPasswordDialog. Success shows a toast and
 * logs the SDK user out, and failure shows the server's message. onFinish closes the dialog.
 */
package com.syvitec.dialog;

import android.app.Activity;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Result handler for the reset-password API call in {@link ResetPasswordDialog}.
 */
class PasswordResetCallback extends RequestListenerAdapter {

    final ResetPasswordDialog dialog;

    PasswordResetCallback(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtils.showToast(this.dialog.mContext,
                this.dialog.mContext.getResources().getString(R.string.c4197_lion_toast_password_reset_succeed));
        // The dialog's context is cast to Activity, so the dialog has to be created with an
        // Activity context for this line to work.
        SDK.getInstance().logout((Activity) this.dialog.mContext);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(this.dialog.mContext, errorMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.dialog.dismiss();
    }
}
