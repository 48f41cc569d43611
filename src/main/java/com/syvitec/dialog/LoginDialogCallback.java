/*
 * Receives the result of a login started by showLoggingInDialogWithType and picks the next dialog.
 * Each outcome first closes the progress dialog. A success goes straight to the caller's callback,
 * unless the flow started with reset, type 23 and an account that asks for a password reset. In
 * that case the API token is set and a set-password dialog opens. Cancel, failure and cancel-login
 * each reopen the index login dialog at the stored index with empty fields.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class LoginDialogCallback implements LoginProgressListener {

    final boolean resetPassword;
    final int loginType;
    final Context context;
    final DialogManager manager;
    final SdkLoginListener loginCallBack;
    final int index;
    final PaymentChannel registerInfoBean;

    LoginDialogCallback(DialogManager manager, boolean reset, int type, Context context, SdkLoginListener callback, PaymentChannel bean, int index) {
        this.manager = manager;
        resetPassword = reset;
        loginType = type;
        this.context = context;
        loginCallBack = callback;
        registerInfoBean = bean;
        this.index = index;
    }

    @Override
    public void onLoginSuccess(SdkUser accountInfo) {

        manager.dismissLoggingInDialog();
        LogUtils.log("dlg","onLoginSuccess",resetPassword, loginType, accountInfo.isShowResetPassword());

        // Example: reset true, type 23 and isShowResetPassword true lead to the set-password
        // dialog. Reset true with any other type, or reset false, hands the account to
        // loginCallBack directly.
        if (resetPassword && loginType == 23) {
            if (accountInfo.isShowResetPassword()) {
                ApiClient.getInstance().setToken(accountInfo.primaryToken);
                LogUtils.log("dlg","onLoginSuccess","showDlgSetPassword");
                // PasswordTipLoginCallback gets this callback and the account, so the login can
                // finish once the password step is done.
                DialogManager.getInstance().showAccountInfoDialog(context, accountInfo, new PasswordTipLoginCallback(this, accountInfo));
            } else {
                if (loginCallBack != null) {
                    loginCallBack.onLoginSuccess(accountInfo);
                }
            }
        } else {
            if (loginCallBack != null) {
                loginCallBack.onLoginSuccess(accountInfo);
            }
        }
    }

    @Override
    public void onLoginCancel() {
        manager.dismissLoggingInDialog();
        manager.showIndexLoginDialog(context, "", "", "", registerInfoBean, index, loginCallBack, false);
    }

    @Override
    public void onLoginFail(String msg) {
        manager.dismissLoggingInDialog();
        manager.showIndexLoginDialog(context, "", "", "", registerInfoBean, index, loginCallBack, false);
    }

    @Override
    public void onCancelLogin() {
        manager.dismissLoggingInDialog();
        manager.showIndexLoginDialog(context, "", "", "", registerInfoBean, index, loginCallBack, false);
    }
}
