package com.syvitec.dialog;

/**
 * 重置密码弹窗：重置成功后确认退出登录，或返回
 */
public interface LogoutConfirmCallback {

    void onConfirmLogout();

    void onCancel();
}
