/*
 * Handles the verify dialog. A verified result moves on to the code dialog, and cancel closes the
 * verify dialog and, only when autoLogin is set, reopens the login screen that matches loginType.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.c4197.ccsdk.SdkLoginListener;

class ConditionalLoginRetryListener implements ForgotPasswordListener {
    final DialogManager flow;
    final Context context;
    final String accountName;
    final int loginType;
    final SdkLoginListener loginCallBack;
    final boolean autoLogin;
    final String phoneNumber;
    final String password;

    ConditionalLoginRetryListener(DialogManager flow, Context context, String accountName, int loginType, SdkLoginListener loginCallBack, boolean autoLogin, String phoneNumber, String password) {
        this.flow = flow;
        this.context = context;
        this.accountName = accountName;
        this.loginType = loginType;
        this.loginCallBack = loginCallBack;
        this.autoLogin = autoLogin;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void onVerified(String str, String str2, String str3) {
        flow.dismissVerifyDialog();
        // The three verified strings are passed on with the stored account name and loginType, so
        // the code dialog keeps the same type.
        flow.showCodeDialog(context, str, accountName, str2, str3, loginType, loginCallBack);
    }

    @Override
    public void onCancel() {
        flow.dismissVerifyDialog();
        // Without autoLogin, cancelling leaves no login screen open.
        if (autoLogin) {
            int i = loginType;
            // Types 10 and 11 go to the account login dialog and 12 goes to phone login. Types 13
            // to 16 go to quick login with codes 30 to 33, so 14 gives 31, and 17 and 18 go to
            // checkLogin. Any other type reopens nothing.
            if (i == 11 || i == 10) {
                flow.showLoginDialog(context, phoneNumber, accountName, loginCallBack);
            } else if (i == 12) {
                flow.showLoginDialogByPhone(context, password, flow.mRegisterInfoBean, loginCallBack);
            } else if (i == 13) {
                flow.showQuickLoginDialog(context, phoneNumber, accountName, password, 30, loginCallBack);
            } else if (i == 14) {
                flow.showQuickLoginDialog(context, phoneNumber, accountName, password, 31, loginCallBack);
            } else if (i == 15) {
                flow.showQuickLoginDialog(context, phoneNumber, accountName, password, 32, loginCallBack);
            } else if (i == 16) {
                flow.showQuickLoginDialog(context, phoneNumber, accountName, password, 33, loginCallBack);
            } else if (i == 17 || i == 18) {
                flow.checkLogin(context, phoneNumber, accountName, flow.mRegisterInfoBean, loginCallBack);
            }
        }
    }
}
