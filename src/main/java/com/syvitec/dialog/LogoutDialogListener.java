/*
 * Handles the confirm-logout choice on the code dialog. Confirming closes the dialog and logs out
 * through the SDK, and cancelling closes it and goes back to the verify dialog.
 */
package com.syvitec.dialog;

import android.app.Activity;
import android.content.Context;

import com.c4197.syvitec.sdk.SDK;
import com.c4197.ccsdk.SdkLoginListener;

class LogoutDialogListener implements LogoutConfirmCallback {
    final DialogManager flow;
    final Context context;
    final String phoneNumber;
    final String accountName;
    final String password;
    final int loginType;
    final SdkLoginListener loginCallBack;

    LogoutDialogListener(DialogManager flow, Context context, String phoneNumber, String accountName, String password, int loginType, SdkLoginListener loginCallBack) {
        this.flow = flow;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.accountName = accountName;
        this.password = password;
        this.loginType = loginType;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void onConfirmLogout() {
        flow.dismissCodeDialog();
        // The context must be an Activity because it is cast for the logout call; any other
        // context throws ClassCastException.
        SDK.getInstance().logout((Activity) context);
    }

    @Override
    public void onCancel() {
        flow.dismissCodeDialog();
        // Reopens the verify dialog with the stored values and an unchanged loginType.
        flow.showVerifyDialog(context, phoneNumber, accountName, password, loginType, loginCallBack);
    }
}
