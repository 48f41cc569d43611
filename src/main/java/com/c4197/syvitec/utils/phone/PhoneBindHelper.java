package com.c4197.syvitec.utils.phone;

import android.content.Context;

import com.c4197.syvitec.callback.PhoneUpdateListener;
import com.c4197.syvitec.manager.PhoneBindManager;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.shanyan.AuthBindHelper;

/**
 * 绑定手机入口：有 SIM 卡走一键绑定，否则短信验证码绑定（AuthBindHelper）；
 * 结果由 PhoneBindManager 通知，交给一次调用的回调（绑定成功时带上绑定的手机号）
 */
public class PhoneBindHelper {

    private static PhoneBindHelper instance;

    public static synchronized PhoneBindHelper getInstance() {
        if (instance == null) {
            instance = new PhoneBindHelper();
        }
        return instance;
    }

    public void bindPhone(Context context, final PhoneUpdateListener listener) {
        PhoneBindManager.getInstance().addListener(new PhoneBindManager.PhoneBindListener() {
            @Override
            public void onPhoneBindResult(boolean bound) {
                PhoneBindManager.getInstance().removeListener(this);
                if (listener != null) {
                    listener.onUserUpdatePhoneResult(bound, bound ? SDK.getInstance().getPhone() : "");
                }
            }
        });
        AuthBindHelper.checkSimAndBindPhone(context, "");
    }

    public void startBind(Context context, final Runnable onBound, final Runnable onNotBound) {
        bindPhone(context, new PhoneUpdateListener() {
            @Override
            public void onUserUpdatePhoneResult(boolean isSuccess, String message) {
                Runnable next = isSuccess ? onBound : onNotBound;
                if (next != null) {
                    next.run();
                }
            }
        });
    }
}
