/*
 * Reacts to each step of an auth login flow run for binding, and logs every event under one fixed
 * tag pair. Most exits close the bind dialog before opening the next screen: the optional-login,
 * verify or quick-login dialog. Each of these screens receives the same account, password and
 * callback. Finishing the auth screen or pressing back reports a cancel and shows the floating
 * view with 4. Success closes the bind dialog and hands the user to the callback.
 */
package com.syvitec.dialog;

import android.app.Activity;
import android.content.Context;

import com.c4197.syvitec.AuthFlowListener;
import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.sdk.FwHelper;
import com.c4197.syvitec.sdk.R;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.syvitec.utils.ToastUtils;

class LocalSYAuthListener implements AuthFlowListener {
    final DialogManager dialog;
    final Context context;
    final String account;
    final String password;
    final PaymentChannel registerInfoBean;
    final SdkLoginListener loginCallBack;

    LocalSYAuthListener(DialogManager dialog, Context context, String account, String password, PaymentChannel registerInfoBean, SdkLoginListener loginCallBack) {
        this.dialog = dialog;
        this.context = context;
        this.account = account;
        this.password = password;
        this.registerInfoBean = registerInfoBean;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void onOpenLoginAuthActivity() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "openLoginAuthActivity");
    }

    @Override
    public void onOtherLoginType() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onOtherLoginType");
        // The bind dialog is closed before the optional-login dialog opens; true is passed through
        // to showOptionalLoginDialog.
        dialog.dismissBindDialog();
        dialog.showOptionalLoginDialog(context, account, password, registerInfoBean, loginCallBack, true);
    }

    @Override
    public void onFinishAuthActivity() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onFinishAuthActivity");
        dialog.dismissBindDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginCancel();
        }
        // The context is cast to Activity, so this flow needs an Activity context;
        // ShanyanLoginAuthListener passes 3 here where this passes 4.
        FwHelper.getInstance().showFloating((Activity) context, 4, loginCallBack);
    }

    @Override
    public void onGotoRegister() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onGotoRegister");
        // With no network, no request is sent; the user only sees a config-failure toast.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Sends code 43 with an empty extra argument; the bind dialog is not closed on this
            // path, unlike the other exits.
            dialog.fetchAuthLogin(context, 43, account, password, "", loginCallBack);
        } else {
            ToastUtils.showToast(context, context.getString(R.string.c4197_lion_toast_get_config_fail));
        }
    }

    @Override
    public void onForgetPwd() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onForgetPwd");
        dialog.dismissBindDialog();
        // Reaches the verify dialog through the DialogManager singleton rather than the held
        // dialog field, with code 18.
        DialogManager.getInstance().showVerifyDialog(context, account, password, "", 18, loginCallBack);
    }

    @Override
    public void onGotoRegisterFast() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onGotoRegisterFast");
        dialog.dismissBindDialog();
        // Code 33 is used here; the auth-screen flow uses 32 for the same event.
        dialog.showQuickLoginDialog(context, account, password, "", 33, loginCallBack);
    }

    @Override
    public void onBackPressed() {
        // Unlike onFinishAuthActivity, back press leaves the bind dialog open and only cancels and
        // shows the floating view.
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onBackPressed");
        if (loginCallBack != null) {
            loginCallBack.onLoginCancel();
        }
        FwHelper.getInstance().showFloating((Activity) context, 4, loginCallBack);
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onLoginSuccess", "userName:" + user.primaryUserName);
        dialog.dismissBindDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(user);
        }
    }
}
