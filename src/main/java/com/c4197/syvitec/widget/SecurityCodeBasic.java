package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvitec.dialog.SecurityCodeDialog;
import com.c4197.syvitec.request.SendRegisterSmsRequest;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 发短信验证码（v3.user.v3SendRegisterSms）：服务器要图形验证码时返回图片地址，弹 SecurityCodeDialog，输入后带上再发。
 */
public class SecurityCodeBasic extends TextView {

    SecurityCodeDialog dialog;
    private String phone;

    public SecurityCodeBasic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sendSecurityCode(String phone, String pageType) {
        this.phone = phone;
        submitSecurityCode(pageType, null, null);
    }

    void submitSecurityCode(String pageType, String code, String token) {
        new SendRegisterSmsRequest(getContext(), pageType, phone, code, new SendSecurityCodeCallback(this, phone, pageType)).postRequest();
    }

    void showError(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }
}
