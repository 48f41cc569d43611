/*
 * Chooses a phone-bind path from the flash-login status and keeps the tip text and context for
 * whichever screen it opens.
 */
package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.utils.LogUtils;

final class FlashStatusHandler implements FlashStatusCallback {
    final String phoneTips;
    final Context context;

    FlashStatusHandler(String tips, Context ctx) {
        phoneTips = tips;
        context = ctx;
    }

    @Override
    public void onResult(com.syvitec.bean.FlashLoginInfo resp) {
        LogUtils.log("ShanyanHelper", "判断是否可以闪验登录结果 ===> ", resp != null ? resp.toString() : "   获取结果为空    ");
        // Order matters here, because pending is tested before successful. A null status, or one
        // that is neither, falls to the last branch and opens code-based binding.
        if (resp != null && resp.isFlashPending()) {
            LogUtils.log("ShanyanShanyan", "准备进行真的闪验绑定=============================================");
            ShanyanLoginHelper.getInstance().openShanyanBindAuth(context, phoneTips, new BindAuthListener(this));
        } else if (resp != null && resp.isFlashSuccessful()) {
            LogUtils.log("ShanyanShanyan", "服务端直接告诉我们走假的闪验绑定=============================================");
            // The in-app bind screen opens only when the app id, app key, phone secret and token
            // secret in ConfigManager are all non-empty. If any one is empty, the one-key bind
            // page opens instead, with a different listener.
            if (!TextUtils.isEmpty(com.c4197.syvitec.utils.config.ConfigManager.getInstance().getAppId())
                    && !TextUtils.isEmpty(com.c4197.syvitec.utils.config.ConfigManager.getInstance().getAppKey())
                    && !TextUtils.isEmpty(com.c4197.syvitec.utils.config.ConfigManager.getInstance().getPhoneSecret())
                    && !TextUtils.isEmpty(com.c4197.syvitec.utils.config.ConfigManager.getInstance().getTokenSecret())) {
                AuthBindHelper.startSYAuthBind(context, phoneTips);
            } else {
                LogUtils.log("ShanyanShanyan", "准备进行真的闪验绑定=============================================");
                ShanyanLoginHelper.getInstance().openShanyanBindAuth(context, phoneTips, new ProtocolBindAuthListener(this));
            }
        } else {
            LogUtils.log("ShanyanShanyan", "服务端直接告诉我们走验证码手机绑定=============================================");
            AuthBindHelper.startBindPhoneQrCodeWithTips(context, phoneTips);
        }
    }
}
