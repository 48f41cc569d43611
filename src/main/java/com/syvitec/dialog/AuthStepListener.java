/*
 * Handles the account dialog shown during phone binding. Success closes it and reports the stored
 * user as logged in, and going back closes it and reopens the SMS dialog.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class AuthStepListener implements SwitchAccountListener {
    final DialogManager flow;
    final SdkLoginListener loginCallBack;
    final SdkUser sdkUser;
    final Context context;
    /**
     * Phone owner info, password and mobile are kept only so onBackClicked can rebuild the SMS
     * dialog with the same values.
     */
    final PhoneOwnerInfo result;
    final String password;
    final String mobile;

    AuthStepListener(DialogManager flow, SdkLoginListener loginCallBack, SdkUser sdkUser, Context context, PhoneOwnerInfo result, String password, String mobile) {
        this.flow = flow;
        this.loginCallBack = loginCallBack;
        this.sdkUser = sdkUser;
        this.context = context;
        this.result = result;
        this.password = password;
        this.mobile = mobile;
    }

    @Override
    public void onBindPhoneSuccess() {
        flow.dismissAccountDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    /** 返回时重新显示短信验证框 */
    @Override
    public void onBackClicked() {
        flow.dismissAccountDialog();
        flow.showSmsDialog(context, sdkUser, result, password, mobile, loginCallBack);
    }
}
