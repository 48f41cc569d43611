/*
 * Delivers the register-login result from RegisterLoginTask to the listener held by
 * LoginProgressDialog. A successful response is a Pair whose second element is cast to SdkUser. A
 * failure is toasted and then passed on as onLoginFail.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class RegisterLoginCallback extends RequestListenerAdapter {

    final RegisterLoginTask registerLoginTask;

    RegisterLoginCallback(RegisterLoginTask registerLoginTask) {
        this.registerLoginTask = registerLoginTask;
    }

    @Override
    public void onSuccess(Object data) {

        super.onSuccess(data);
        Pair pair = (Pair) data;

        // Nothing is reported if the dialog was dismissed first, because dismiss clears the
        // listener.
        if (registerLoginTask.loginProgressDialog.loginListener != null) {
            registerLoginTask.loginProgressDialog.loginListener.onLoginSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        super.onFailure(type, msg);

        ToastUtils.showToast(registerLoginTask.loginProgressDialog.mContext, msg);
        if (registerLoginTask.loginProgressDialog.loginListener != null) {
            registerLoginTask.loginProgressDialog.loginListener.onLoginFail(msg);
        }
    }
}
