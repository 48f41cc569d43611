/*
 * Receives the result of the one-key phone auth and, on either outcome, closes the screen that
 * started it, chosen by authType: 40 closes the index dialog, 41 the tip dialog, 42 the auth
 * activity and 43 the bind dialog. Success moves on to the auth dialog with the returned user's
 * account and password. Failure shows the message as a toast and falls back to the quick login
 * dialog.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;
import com.c4197.syvitec.utils.shanyan.ShanyanResultListener;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class AuthResultListener implements ShanyanResultListener {
    final DialogManager flow;
    final int authType;
    final Context context;
    final SdkLoginListener loginCallBack;
    final String phoneNumber;
    final String accountName;
    final String password;

    AuthResultListener(DialogManager flow, int authType, Context context, SdkLoginListener loginCallBack, String phoneNumber, String accountName, String password) {
        this.flow = flow;
        this.authType = authType;
        this.context = context;
        this.loginCallBack = loginCallBack;
        this.phoneNumber = phoneNumber;
        this.accountName = accountName;
        this.password = password;
    }

    @Override
    public void onSuccess(SdkUser sdkUser) {
        int i = authType;
        if (i == 40) {
            flow.dismissIndexDialog();
        } else if (i == 41) {
            flow.dismissTipDialog();
        } else if (i == 42) {
            ShanyanLoginHelper.getInstance().finishAuthActivity();
        } else if (i == 43) {
            flow.dismissBindDialog();
        }
        // Runs for every authType, including values outside 40 to 43 that close nothing.
        flow.showAuthDialog(context, sdkUser, sdkUser.account, sdkUser.pwd, loginCallBack);
    }

    @Override
    public void onFailure(String str) {
        ToastUtils.showToast(context, str);
        int i = authType;
        if (i == 40) {
            flow.dismissIndexDialog();
        } else if (i == 41) {
            flow.dismissTipDialog();
        } else if (i == 42) {
            ShanyanLoginHelper.getInstance().finishAuthActivity();
        } else if (i == 43) {
            flow.dismissBindDialog();
        }
        // Maps 40 to 43 onto quick login codes 30 to 33, with 30 as the default; for example,
        // authType 42 closes the auth activity and opens quick login with code 32.
        int authType = this.authType;
        int code;
        if (authType == 40) code = 30;
        else if (authType == 41) code = 31;
        else if (authType == 42) code = 32;
        else if (authType == 43) code = 33;
        else code = 30;
        flow.showQuickLoginDialog(context, phoneNumber, accountName, password, code, loginCallBack);
    }
}
