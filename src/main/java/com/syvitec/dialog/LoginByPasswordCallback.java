/*
 * Reports the outcome of the password login posted by LoginByPasswordTask to the listener stored
 * on LoginProgressDialog. On success the SdkUser is taken from the second slot of the returned
 * Pair. On failure the message is toasted before onLoginFail is called.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class LoginByPasswordCallback extends RequestListenerAdapter {

    final LoginByPasswordTask loginByPasswordTask;

    LoginByPasswordCallback(LoginByPasswordTask loginByPasswordTask) {
        this.loginByPasswordTask = loginByPasswordTask;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        Pair pair = (Pair) data;
        // The listener is read at callback time, so once dismiss has cleared it the result is
        // dropped.
        if (loginByPasswordTask.loginProgressDialog.loginListener != null) {
            loginByPasswordTask.loginProgressDialog.loginListener.onLoginSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        super.onFailure(type, msg);
        ToastUtils.showToast(loginByPasswordTask.loginProgressDialog.mContext, msg);
        if (loginByPasswordTask.loginProgressDialog.loginListener != null) {
            loginByPasswordTask.loginProgressDialog.loginListener.onLoginFail(msg);
        }
    }
}
