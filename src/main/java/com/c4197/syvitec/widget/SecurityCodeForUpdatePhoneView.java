package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.bean.RechargeUserInfo;
import com.c4197.syvitec.request.CheckUserByPhoneRequest;

/**
 * 换绑手机的验证码：先查新号码是否已被别的账号绑定（15 天内绑定的不能换），没有才发验证码。
 */
public class SecurityCodeForUpdatePhoneView extends SecurityCodeBasic {

    RechargeUserInfo userInfo;

    public SecurityCodeForUpdatePhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void checkAndSend(String phone) {
        setEnabled(false);
        new CheckUserByPhoneRequest(getContext(), phone, new UpdatePhoneCodeCallback(this, phone)).postRequest();
    }

    void sendCode(String phone) {
        reset();
        sendSecurityCode(phone, "updatePhone");
    }

    void reset() {
        setEnabled(true);
    }
}
