/*
 * Finishes a password-tip step for a logged-in user. Success clears the tip and reports the login,
 * first running phone binding when the user has no phone; cancel reports a cancelled login.
 */
package com.syvitec.dialog;

import android.text.TextUtils;

import com.c4197.syvitec.utils.phone.PhoneBindHelper;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.ccsdk.SdkUser;

/** 登录成功后清除改密提示, 并检测手机绑定情况 */
class PasswordTipLoginCallback implements SetPasswordListener {
    final LoginDialogCallback owner;
    final SdkUser sdkUser;

    PasswordTipLoginCallback(LoginDialogCallback loginDialogCallback, SdkUser sdkUser) {
        this.owner = loginDialogCallback;
        this.sdkUser = sdkUser;
    }

    @Override
    public void onSuccess() {
        LogUtils.log("dlg", "onLoginSuccess", "startDialogBind");
        sdkUser.updatePasswordTip = "";

        // 未绑定手机时先进入绑定流程
        if (TextUtils.isEmpty(sdkUser.phone)) {
            PhoneBindHelper.getInstance().startBind(owner.context,
                    new BindSuccessRunnable(this), new BindSuccessRetryRunnable(this));
        } else {
            if (owner.loginCallBack != null) {
                owner.loginCallBack.onLoginSuccess(sdkUser);
            }
        }
    }

    @Override
    public void onCancel() {
        if (owner.loginCallBack != null) {
            owner.loginCallBack.onLoginCancel();
        }
    }
}
