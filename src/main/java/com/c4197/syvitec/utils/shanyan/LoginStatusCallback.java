/*
 * Chooses how to bind a phone once flash-login status is known. A pending status opens the one-key
 * bind page. A successful status shows the configured bind dialog, or opens the one-key page when
 * any dialog text is missing. A null or other status shows the bind dialog.
 */
package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.text.TextUtils;

import com.syvitec.bean.FlashLoginInfo;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.config.ConfigManager;

final class LoginStatusCallback implements FlashStatusCallback {
    final Context context;
    /**
     * Passed unchanged to openShanyanBindAuth.
     */
    final String authToken;

    LoginStatusCallback(Context context, String authToken) {
        this.context = context;
        this.authToken = authToken;
    }

    @Override
    public void onResult(FlashLoginInfo flashInfo) {
        LogUtils.log("ShanyanHelper", "判断是否可以闪验登录结果 ===> ", flashInfo != null ? flashInfo.toString() : "   获取结果为空    ");
        // A null result skips both checks and falls to the final branch, so a failed lookup still
        // offers the dialog.
        if (flashInfo != null && flashInfo.isFlashPending()) {
            LogUtils.log("ShanyanShanyan", "准备进行真的闪验绑定=============================================");
            ShanyanLoginHelper.getInstance().openShanyanBindAuth(context, authToken, new BindAuthListener(this));
        } else if (flashInfo != null && flashInfo.isFlashSuccessful()) {
            LogUtils.log("ShanyanShanyan", "服务端直接告诉我们走假的闪验绑定=============================================");
            // All four texts (title, content, confirm and cancel) must be non-empty. For example,
            // an empty cancel text sends the flow to the one-key page with
            // ProtocolBindAuthListener instead of the dialog.
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getBindPhoneTitle())
                    && !TextUtils.isEmpty(ConfigManager.getInstance().getBindPhoneContent())
                    && !TextUtils.isEmpty(ConfigManager.getInstance().getBindPhoneConfirmText())
                    && !TextUtils.isEmpty(ConfigManager.getInstance().getBindPhoneCancelText())) {
                AuthBindHelper.showBindPhoneDialog(context);
            } else {
                LogUtils.log("ShanyanShanyan", "准备进行真的闪验绑定=============================================");
                ShanyanLoginHelper.getInstance().openShanyanBindAuth(context, authToken, new ProtocolBindAuthListener(this));
            }
        } else {
            LogUtils.log("ShanyanShanyan", "服务端直接告诉我们走验证码手机绑定=============================================");
            AuthBindHelper.showBindPhoneDialog(context);
        }
    }
}
