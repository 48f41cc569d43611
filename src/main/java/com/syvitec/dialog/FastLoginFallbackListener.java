/*
 * Follows a phone-only login attempt shown in the logging-in dialog. Each outcome except
 * onLoginCancel first closes that dialog. Success passes the user to the caller's callback if one
 * is set. Failure and user cancel instead restart checkLogin with the same phone and channel, so
 * the user lands back at the login choice rather than at an empty screen.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PaymentChannel;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class FastLoginFallbackListener implements LoginProgressListener {
    final DialogManager dialog;
    final Context context;
    final String phone;
    final PaymentChannel registerInfoBean;
    final SdkLoginListener loginCallBack;

    FastLoginFallbackListener(DialogManager dialog, SdkLoginListener loginCallBack, Context context, String phone, PaymentChannel registerInfoBean) {
        this.dialog = dialog;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.phone = phone;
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
        // The password is passed as an empty string because this path never held one; fail and
        // cancel take the same route.
        dialog.checkLogin(context, phone, "", registerInfoBean, loginCallBack);
    }

    @Override
    public void onCancelLogin() {
        dialog.dismissLoggingInDialog();
        dialog.checkLogin(context, phone, "", registerInfoBean, loginCallBack);
    }
}
