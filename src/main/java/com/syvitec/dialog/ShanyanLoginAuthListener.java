/*
 * Handles events from an auth login activity started in the login flow, and logs each event under
 * one tag pair. Opening the activity hides the floating view and the loading dialog. Other login
 * type, forgot password and fast register each finish the auth activity through
 * ShanyanLoginHelper, then open the matching dialog with the same account, password and callback.
 * Failure falls back to the default login dialog. Finishing or back press reports a cancel and
 * shows the floating view with 3; success only forwards the user.
 */
package com.syvitec.dialog;

import android.app.Activity;
import android.content.Context;

import com.c4197.syvitec.AuthFlowListener;
import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.sdk.FwHelper;
import com.c4197.syvitec.sdk.R;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;

class ShanyanLoginAuthListener implements AuthFlowListener {
    final DialogManager dialog;
    final Context context;
    final String account;
    final String password;
    final PaymentChannel registerInfoBean;
    final SdkLoginListener loginCallBack;

    ShanyanLoginAuthListener(DialogManager dialog, SdkLoginListener loginCallBack, Context context, String account, String password, PaymentChannel registerInfoBean) {
        this.dialog = dialog;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.account = account;
        this.password = password;
        this.registerInfoBean = registerInfoBean;
    }

    @Override
    public void onOpenLoginAuthActivity() {
        LogUtils.log("ShanyanHelper", "shanyan", "openLoginAuthActivity");
        // The floating view and loading dialog are hidden once the auth activity is up, so neither
        // stays on top of it.
        SyviTecSdk.getInstance().dismissFloating(context);
        dialog.dismissLoadingDialog();
    }

    @Override
    public void onOtherLoginType() {
        LogUtils.log("ShanyanHelper", "shanyan", "onOtherLoginType");
        // The auth activity is finished before the dialog opens; the bind flow closes its bind
        // dialog at this point instead.
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        dialog.showOptionalLoginDialog(context, account, password, registerInfoBean, loginCallBack, true);
    }

    @Override
    public void onFailure() {
        // No log entry and no activity finish here; only the default login dialog is shown,
        // prefilled with the same values.
        dialog.showDefaultLoginDialog(context, account, password, registerInfoBean, loginCallBack);
    }

    @Override
    public void onFinishAuthActivity() {
        LogUtils.log("ShanyanHelper", "shanyan", "onFinishAuthActivity");
        if (loginCallBack != null) {
            loginCallBack.onLoginCancel();
        }
        FwHelper.getInstance().showFloating((Activity) context, 3, loginCallBack);
    }

    @Override
    public void onGotoRegister() {
        LogUtils.log("ShanyanHelper", "shanyan", "onGotoRegister");
        // With no network, no request is sent; only an auto-register-failure toast is shown.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Sends code 42; LocalSYAuthListener sends 43 for the same event.
            dialog.fetchAuthLogin(context, 42, account, password, "", loginCallBack);
        } else {
            ToastUtils.showToast(context, context.getString(R.string.c4197_lion_toast_auto_register_fail));
        }
    }

    @Override
    public void onForgetPwd() {
        LogUtils.log("ShanyanHelper", "shanyan", "onForgetPwd");
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        // Reaches the verify dialog through the DialogManager singleton with code 17; the bind
        // flow uses 18.
        DialogManager.getInstance().showVerifyDialog(context, account, password, "", 17, loginCallBack);
    }

    @Override
    public void onGotoRegisterFast() {
        LogUtils.log("ShanyanHelper", "shanyan", "onGotoRegisterFast");
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        dialog.showQuickLoginDialog(context, account, password, "", 32, loginCallBack);
    }

    @Override
    public void onBackPressed() {
        LogUtils.log("ShanyanHelper", "shanyan", "onBackPressed");
        if (loginCallBack != null) {
            loginCallBack.onLoginCancel();
        }
        // The context is cast to Activity; 3 is passed, the same as in onFinishAuthActivity.
        FwHelper.getInstance().showFloating((Activity) context, 3, loginCallBack);
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        LogUtils.log("ShanyanHelper", "shanyan", "onLoginSuccess");
        // No dialog is closed on success, unlike the bind flow, which closes its bind dialog
        // first.
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(user);
        }
    }
}
