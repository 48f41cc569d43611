/*
 * Routes every callback from the index login dialog. Logins close that dialog and then either
 * return the user to the callback or open a logging-in dialog. Closing it leads to the verify
 * dialog. Switching account either restarts checkLogin or, outside the login page, shows the
 * floating view and reports a cancel. Request start and finish show and hide a loading dialog.
 * Page back and next each show a loading dialog and post two tasks on DialogManager's handler: one
 * opens an auth login after 200 ms, the other closes the loading dialog after 3000 ms.
 */
package com.syvitec.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.sdk.SyviTecSdkOL;
import com.c4197.syvitec.sdk.FwHelper;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class LoginDialogListener implements DialogCallbacks {
    final DialogManager dialog;
    final Context context;
    final String account;
    final String password;
    final SdkLoginListener loginCallBack;
    final PaymentChannel registerInfoBean;
    /**
     * Decides in onSwitchAccount between going back to checkLogin and ending the flow with a
     * cancel.
     */
    final boolean fromLoginPage;

    LoginDialogListener(DialogManager dialog, Context context, String account, String password, SdkLoginListener loginCallBack, PaymentChannel registerInfoBean, boolean fromLoginPage) {
        this.dialog = dialog;
        this.context = context;
        this.account = account;
        this.password = password;
        this.loginCallBack = loginCallBack;
        this.registerInfoBean = registerInfoBean;
        this.fromLoginPage = fromLoginPage;
    }

    @Override
    public void onUserReady(SdkUser user) {
        dialog.dismissIndexDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(user);
        }
    }

    @Override
    public void onRegisterClick() {
        // Opens a detail page with an empty first argument and the transfer privacy value read by
        // ConfigLoadRequest; the index dialog stays open.
        SyviTecSdkOL.getInstance().startCommunitySubjectDetailActivity(context, "", ConfigLoadRequest.getAccountTransferPrivacy(context));
    }

    @Override
    public void onLoginWithAccount(String primaryUserName, String token, String mainAccount, String subAccount, int loginType, int pageTag) {
        dialog.dismissIndexDialog();
        // Only primaryUserName and subAccount reach the logging-in dialog, together with pageTag
        // and loginType; true is passed through as given.
        dialog.showLoggingInDialogWithType(context, primaryUserName, subAccount, registerInfoBean, pageTag, loginType, true, loginCallBack);
    }

    @Override
    public void onClose() {
        dialog.dismissIndexDialog();
        // Closing the index dialog leads to the verify dialog with code 11 and an empty extra
        // argument, not to a cancel.
        dialog.showVerifyDialog(context, account, password, "", 11, loginCallBack);
    }

    @Override
    public void onSwitchAccount() {
        dialog.dismissIndexDialog();
        if (fromLoginPage) {
            dialog.checkLogin(context, account, password, registerInfoBean, loginCallBack);
            // The early return skips the floating view and cancel callback below.
            return;
        }
        // The context is cast to Activity and 1 is passed to showFloating before the cancel is
        // reported.
        FwHelper.getInstance().showFloating((Activity) context, 1, loginCallBack);
        LogUtils.log("ShanyanHelper", "DlgLogin", "closeDlgLogin");
        if (loginCallBack != null) {
            loginCallBack.onLoginCancel();
        }
    }

    @Override
    public void onRequestStart() {
        dialog.showLoadingDialogSimple(context, context.getString(R.string.c4197_lion_toast_register_ing), false);
    }

    @Override
    public void onRequestFinish() {
        dialog.dismissLoadingDialog();
    }

    @Override
    public void onLoginWithPassword(String mainAccount, String token) {
        dialog.dismissIndexDialog();
        dialog.showLoggingInDialog(context, mainAccount, token, registerInfoBean, loginCallBack);
    }

    @Override
    public void onRegisterWithPhone(String phone, String code) {
        // Closes the loading dialog that onRequestStart opened before moving to the code-based
        // logging-in dialog.
        onRequestFinish();
        dialog.showLoggingInDialogWithCode(context, phone, code, registerInfoBean, loginCallBack);
    }

    @Override
    public void onPageBack() {
        dialog.showLoadingDialog(context, context.getString(R.string.c4197_lion_dlg_loading), false, false);
        // Timeline: loading is shown at 0 ms, the auth login opens at 200 ms, and loading closes
        // at 3000 ms, so the loading dialog stays up about 2800 ms after the login opens.
        HandlerUtils.postDelayed(dialog.mHandler, new DelayedHideLoading(this), 3000L);
        HandlerUtils.postDelayed(dialog.mHandler, new DelayedNotifyTask(this), 200L);
    }

    @Override
    public void onPageNext() {
        dialog.showLoadingDialog(context, context.getString(R.string.c4197_lion_dlg_loading), false, false);
        HandlerUtils.postDelayed(dialog.mHandler, new DelayedHideLoadingAlt(this), 3000L);
        // Same timing as onPageBack, but the 200 ms task opens the other AuthBindHelper login.
        HandlerUtils.postDelayed(dialog.mHandler, new DelayedNotifyTaskAlt(this), 200L);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
