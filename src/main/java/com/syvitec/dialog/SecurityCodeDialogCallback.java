package com.syvitec.dialog;

/**
 * SecurityCodeDialog 的回调：用户输入了图形验证码。
 */
public interface SecurityCodeDialogCallback {

    void onSubmit(String code, String token);
}
