/*
 * Handles outcomes of the set-password dialog, and each outcome closes that dialog first. Bind
 * success, not now and cancel all report the stored user as logged in. A phone conflict leads to
 * the SMS dialog, and a phone that is already bound leads to the new phone dialog.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class LoginFlowListener implements BindPhoneCallback {
    final DialogManager flow;
    final SdkLoginListener loginCallBack;
    final SdkUser sdkUser;
    final Context context;

    LoginFlowListener(DialogManager flow, SdkLoginListener loginCallBack, SdkUser sdkUser, Context context) {
        this.flow = flow;
        this.loginCallBack = loginCallBack;
        this.sdkUser = sdkUser;
        this.context = context;
    }

    @Override
    public void onBindSuccess() {
        flow.dismissSetPasswordDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onPhoneConflict(PhoneOwnerInfo info, String password, String mobile) {
        flow.dismissSetPasswordDialog();
        flow.showSmsDialog(context, sdkUser, info, password, mobile, loginCallBack);
    }

    @Override
    public void onPhoneAlreadyBound(PhoneOwnerInfo info, String password, String mobile) {
        flow.dismissSetPasswordDialog();
        flow.showNewPhoneDialog(context, sdkUser, info, password, mobile, loginCallBack);
    }

    @Override
    public void onBindNotNow() {
        flow.dismissSetPasswordDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onBindCancel() {
        flow.dismissSetPasswordDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }
}
