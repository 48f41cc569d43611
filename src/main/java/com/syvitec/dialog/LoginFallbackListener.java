/*
 * Follows a login attempt with a phone and password shown in the logging-in dialog. Every outcome
 * except onLoginCancel, which does nothing, first closes that dialog. Success passes the user to
 * the callback if one is set. Failure and user cancel both restart checkLogin with the same phone,
 * password and channel, so the user returns to the login choice with their entries still in place.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PaymentChannel;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class LoginFallbackListener implements LoginProgressListener {
    final DialogManager dialog;
    final Context context;
    final String phone;
    final String password;
    final PaymentChannel registerInfoBean;
    final SdkLoginListener loginCallBack;

    LoginFallbackListener(DialogManager dialog, SdkLoginListener loginCallBack, Context context, String phone, String password, PaymentChannel registerInfoBean) {
        this.dialog = dialog;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.phone = phone;
        this.password = password;
        this.registerInfoBean = registerInfoBean;
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        dialog.dismissLoggingInDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(user);
        }
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLoginFail(String msg) {
        dialog.dismissLoggingInDialog();
        // Unlike FastLoginFallbackListener, the real password is passed back; fail and cancel
        // follow the same route.
        dialog.checkLogin(context, phone, password, registerInfoBean, loginCallBack);
    }

    @Override
    public void onCancelLogin() {
        dialog.dismissLoggingInDialog();
        dialog.checkLogin(context, phone, password, registerInfoBean, loginCallBack);
    }
}
