/*
 * Drives the quick login dialog opened with a registerType of 30 to 33. It shows and hides a
 * register loading dialog and reports a successful login after closing the quick login dialog.
 * Forgot password and cancel are routed to other dialogs according to registerType.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.c4197.syvitec.sdk.R;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class FastRegisterFlowListener implements RegisterDialogListener {
    final DialogManager flow;
    final SdkLoginListener loginCallBack;
    final int registerType;
    final Context context;
    final String phoneNumber;
    final String accountName;
    final String password;

    FastRegisterFlowListener(DialogManager flow, SdkLoginListener loginCallBack, int registerType,
            Context context, String phoneNumber, String accountName, String password) {
        this.flow = flow;
        this.loginCallBack = loginCallBack;
        this.registerType = registerType;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.accountName = accountName;
        this.password = password;
    }

    @Override
    public void showLoading() {
        flow.showLoadingDialogSimple(context, context.getString(R.string.c4197_lion_toast_register_ing), false);
    }

    @Override
    public void hideLoading() {
        flow.dismissLoadingDialog();
    }

    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        flow.dismissQuickLoginDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onLoginFail(String str) {
    }

    @Override
    public void onForgotPassword() {
        flow.dismissQuickLoginDialog();
        // Maps 30 to 33 onto verify types 13 to 16, and the retry listeners map those back to
        // quick login codes 30 to 33 on cancel. For example, 32 goes to verify type 15 and back to
        // 32. Other values close the dialog and open nothing.
        int i = registerType;
        if (i == 30) {
            flow.showVerifyDialog(context, phoneNumber, accountName, password, 13, loginCallBack);
        } else if (i == 31) {
            flow.showVerifyDialog(context, phoneNumber, accountName, password, 14, loginCallBack);
        } else if (i == 32) {
            flow.showVerifyDialog(context, phoneNumber, accountName, password, 15, loginCallBack);
        } else if (i == 33) {
            flow.showVerifyDialog(context, phoneNumber, accountName, password, 16, loginCallBack);
        }
    }

    @Override
    public void onLoginCancel() {
        // Clears the flow's bind notice dialog reference before reopening a login screen. Type 30
        // gives the account login dialog, 31 gives phone login, and 32 and 33 go to checkLogin;
        // other values only clear the reference.
        flow.bindNoticeDialog = null;
        int i = registerType;
        if (i == 30) {
            flow.showLoginDialog(context, phoneNumber, accountName, loginCallBack);
        } else if (i == 31) {
            flow.showLoginDialogByPhone(context, password, flow.mRegisterInfoBean, loginCallBack);
        } else if (i == 32 || i == 33) {
            flow.checkLogin(context, phoneNumber, accountName, flow.mRegisterInfoBean, loginCallBack);
        }
    }
}
