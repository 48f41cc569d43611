/*
 * Handles outcomes of the SMS dialog. Each outcome closes that dialog first, then either reports a
 * login or moves on to the account dialog.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class BindFlowListener implements BeyondListener {
    final DialogManager flow;
    final SdkLoginListener loginCallBack;
    final Context context;
    final SdkUser sdkUser;
    /**
     * Password and mobile are forwarded unchanged to the account dialog.
     */
    final String password;
    final String mobile;

    BindFlowListener(DialogManager flow, SdkLoginListener loginCallBack, Context context, SdkUser sdkUser, String password, String mobile) {
        this.flow = flow;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.sdkUser = sdkUser;
        this.password = password;
        this.mobile = mobile;
    }

    /**
     * Reports the user passed in by the callback, not the one stored at construction.
     */
    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        flow.dismissSmsDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    // 使用构造时传入的密码和手机号, 不使用回调参数
    @Override
    public void onLoginRequested(PhoneOwnerInfo info, String str) {
        flow.dismissSmsDialog();
        flow.showAccountDialog(context, sdkUser, info, password, mobile, loginCallBack);
    }

    /**
     * A security warning still counts as a login and reports the stored user.
     */
    @Override
    public void onSecurityWarning() {
        flow.dismissSmsDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }
}
