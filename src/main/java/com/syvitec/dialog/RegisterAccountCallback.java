/*
 * Drives the register dialog through an account registration request. Loading is shown at start
 * and hidden at finish, success reports the user and closes the dialog, and failure shows the
 * message as a toast.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class RegisterAccountCallback extends RequestListenerAdapter {

    final FastRegisterDialog dialog;

    RegisterAccountCallback(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog.listener != null) {
            dialog.listener.showLoading();
        }
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        Pair response = (Pair) data;
        ToastUtils.showToast(dialog.mContext, dialog.getContext().getString(R.string.c4197_lion_toast_register_success));
        if (dialog.listener != null) {
            dialog.listener.onLoginSuccess((SdkUser) response.second);
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showToast(dialog.mContext, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog.listener != null) {
            dialog.listener.hideLoading();
        }
    }
}
