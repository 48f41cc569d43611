/*
 * Receives the result of the code login started by LoginByCodeTask and reports it through the
 * progress dialog's LoginProgressListener. On success it expects a Pair whose second element is
 * the SdkUser. On failure it toasts the message and then reports onLoginFail.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class LoginByCodeCallback extends RequestListenerAdapter {

    final LoginByCodeTask loginByCodeTask;

    LoginByCodeCallback(LoginByCodeTask loginByCodeTask) {
        this.loginByCodeTask = loginByCodeTask;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // The cast assumes data is a Pair that holds an SdkUser in second.
        Pair pair = (Pair) data;
        if (loginByCodeTask.loginProgressDialog.loginListener != null) {
            loginByCodeTask.loginProgressDialog.loginListener.onLoginSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        super.onFailure(type, msg);
        ToastUtils.showToast(loginByCodeTask.loginProgressDialog.mContext, msg);
        if (loginByCodeTask.loginProgressDialog.loginListener != null) {
            loginByCodeTask.loginProgressDialog.loginListener.onLoginFail(msg);
        }
    }
}
