/*
 * Maps the register request's lifecycle onto LoginDialog's listener. Start and finish become
 * onRequestStart and onRequestFinish, success toasts and hands the SdkUser to onUserReady, and
 * failure only toasts the message.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 注册回调
 */
class RegisterRequestCallback extends RequestListenerAdapter {

    final LoginDialog loginDialog;

    RegisterRequestCallback(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onRequestStart();
        }
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // Success data must be a Pair whose second element is the SdkUser.
        Pair pair = (Pair) result;
        ToastUtils.showToast(loginDialog.mContext, loginDialog.getContext().getString(R.string.c4197_lion_toast_register_success));
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onUserReady((SdkUser) pair.second);
            // The dialog is dismissed only when a listener exists; with no listener the success
            // toast still shows and the dialog stays open.
            loginDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        super.onFailure(type, msg);
        ToastUtils.showToast(loginDialog.mContext, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onRequestFinish();
        }
    }
}
