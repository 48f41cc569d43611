/*
 * Tracks a login in progress behind the logging-in dialog. Success, failure and cancelLogin each
 * close that dialog; success then reports the user, and failure or cancel returns to phone login.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PaymentChannel;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

/** 登录进度回调, 失败时重新显示登录框 */
class RegisterLoginListener implements LoginProgressListener {
    final DialogManager flow;
    final SdkLoginListener loginCallBack;
    final Context context;
    final String password;
    /**
     * Password and register info are kept only to rebuild the phone login dialog after a failure
     * or cancel.
     */
    final PaymentChannel registerInfoBean;

    RegisterLoginListener(DialogManager flow, SdkLoginListener loginCallBack, Context context, String password, PaymentChannel registerInfoBean) {
        this.flow = flow;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.password = password;
        this.registerInfoBean = registerInfoBean;
    }

    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        flow.dismissLoggingInDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onLoginFail(String str) {
        flow.dismissLoggingInDialog();
        // The failure message is not shown, and the same phone login dialog reopens for both
        // failure and cancel.
        flow.showLoginDialogByPhone(context, password, registerInfoBean, loginCallBack);
    }

    @Override
    public void onCancelLogin() {
        flow.dismissLoggingInDialog();
        flow.showLoginDialogByPhone(context, password, registerInfoBean, loginCallBack);
    }

    @Override
    public void onLoginCancel() {
    }
}
