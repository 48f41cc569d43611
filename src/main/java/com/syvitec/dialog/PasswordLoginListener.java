/*
 * Handles outcomes of the new phone dialog, and each outcome closes that dialog first. A login
 * reports the user from the callback and a security warning reports the stored user. Binding
 * another phone returns to the set-password dialog.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class PasswordLoginListener implements WithinListener {
    final DialogManager flow;
    final SdkLoginListener loginCallBack;
    final Context context;
    final SdkUser sdkUser;

    PasswordLoginListener(DialogManager flow, SdkLoginListener loginCallBack, Context context, SdkUser sdkUser) {
        this.flow = flow;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.sdkUser = sdkUser;
    }

    /**
     * The parameter shadows the stored sdkUser field, so the callback's user is the one reported.
     */
    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        flow.dismissNewPhoneDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onOtherPhoneBind() {
        flow.dismissNewPhoneDialog();
        flow.showSetPasswordDialog(context, sdkUser, loginCallBack);
    }

    @Override
    public void onSecurityWarning() {
        flow.dismissNewPhoneDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }
}
