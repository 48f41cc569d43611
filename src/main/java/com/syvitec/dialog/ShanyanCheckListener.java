/*
 * Chooses the login path once the flash login status arrives. A pending status on Android Q or
 * later with no device ID first tries saved local login info. Otherwise a pending or unknown
 * status waits for one-key login, while a successful status goes straight to the bind dialog. The
 * runnables given to waitForOneKeyLogin read this object's captured fields to log in by account or
 * to show the default login dialog.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.syvitec.bean.FlashLoginInfo;
import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.utils.shanyan.FlashStatusCallback;
import com.c4197.ccsdk.SdkLoginListener;

class ShanyanCheckListener implements FlashStatusCallback {
    final DialogManager flow;
    final Context context;
    final String phoneNumber;
    final String accountName;
    final PaymentChannel registerInfoBean;
    final SdkLoginListener loginCallBack;

    ShanyanCheckListener(DialogManager flow, Context context, String phoneNumber, String accountName, PaymentChannel registerInfoBean, SdkLoginListener loginCallBack) {
        this.flow = flow;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.accountName = accountName;
        this.registerInfoBean = registerInfoBean;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void onResult(FlashLoginInfo shanyanLoginInfo) {
        // Taken before any branch, so the wait is measured from when the status arrived.
        long currentTimeMillis = System.currentTimeMillis();
        if (shanyanLoginInfo != null && shanyanLoginInfo.isFlashPending()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(AppInfoUtils.getInstance(context).getDeviceId())) {
                FlashLoginInfo localLoginInfo = UserSession.getInstance().getLocalLoginInfo(context);
                // Saved info is used only when both token and phone are present; otherwise the
                // code falls through to the pending wait.
                if (localLoginInfo != null && !TextUtils.isEmpty(localLoginInfo.token) && !TextUtils.isEmpty(localLoginInfo.phone)) {
                    LogUtils.log("ShanyanHelper", "local shanyan login, and loginByToken");
                    flow.showBindDialog(context, phoneNumber, accountName, registerInfoBean, localLoginInfo, true, loginCallBack);
                    return;
                }
            }
            // Only the pending path shows a loading dialog here, and its message is empty.
            flow.showLoadingDialogSimple(context, "", false);
            flow.waitForOneKeyLogin(context, currentTimeMillis, new LocalLoginRunnable(this), new RegisterRunnable(this), true);
        } else if (shanyanLoginInfo != null && shanyanLoginInfo.isFlashSuccessful()) {
            LogUtils.log("ShanyanHelper", "checkLogin", "Local Shanyan Login");
            flow.showBindDialog(context, phoneNumber, accountName, registerInfoBean, shanyanLoginInfo, false, loginCallBack);
        } else {
            LogUtils.log("ShanyanHelper", "checkLogin", "showDlgLogin");
            // A null info also lands here, and no loading dialog is shown first.
            flow.waitForOneKeyLogin(context, currentTimeMillis, new DialogLoginRunnable(this), new DialogRegisterRunnable(this), false);
        }
    }
}
