/*
 * Reacts to the outcome of the auth dialog. Both callbacks first dismiss that dialog, then either
 * reopen the set-password dialog or report the stored user as logged in.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class AccountCheckListener implements AccountCheckCallback {
    final DialogManager flow;
    final Context context;
    final SdkUser sdkUser;
    final SdkLoginListener loginCallBack;

    AccountCheckListener(DialogManager flow, Context context, SdkUser sdkUser, SdkLoginListener loginCallBack) {
        this.flow = flow;
        this.context = context;
        this.sdkUser = sdkUser;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void onRetryLogin() {
        flow.dismissAuthDialog();
        flow.showSetPasswordDialog(context, sdkUser, loginCallBack);
    }

    @Override
    public void onFinished() {
        flow.dismissAuthDialog();
        // The caller's listener may be null, in which case finishing only closes the auth dialog.
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }
}
