package com.syvitec.dialog;

/**
 * 修改密码：原密码与新密码已输入。
 */
public interface PasswordInputCallback {
    void onPasswordSubmit(String oldPassword, String newPassword);
}
