/*
 * Passes the token-login response from LoginByTokenTask to the LoginProgressListener held by the
 * progress dialog. A success casts the Pair's second element to SdkUser for onLoginSuccess. A
 * failure toasts the message and reports onLoginFail.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class LoginByTokenCallback extends RequestListenerAdapter {

    final LoginByTokenTask loginByTokenTask;

    LoginByTokenCallback(LoginByTokenTask loginByTokenTask) {
        this.loginByTokenTask = loginByTokenTask;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        Pair pair = (Pair) data;
        if (loginByTokenTask.loginProgressDialog.loginListener != null) {
            loginByTokenTask.loginProgressDialog.loginListener.onLoginSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        super.onFailure(type, msg);
        // The toast shows even when no listener remains to receive onLoginFail.
        ToastUtils.showToast(loginByTokenTask.loginProgressDialog.mContext, msg);
        if (loginByTokenTask.loginProgressDialog.loginListener != null) {
            loginByTokenTask.loginProgressDialog.loginListener.onLoginFail(msg);
        }
    }
}
