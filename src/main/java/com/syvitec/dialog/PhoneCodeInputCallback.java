package com.syvitec.dialog;

/**
 * 已绑定手机号收到的验证码已输入。
 */
public interface PhoneCodeInputCallback {
    void onCodeInput(String code);
}
