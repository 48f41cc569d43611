package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.ccsdk.SdkUser;

/**
 * 对话框事件回调
 */
public interface DialogCallbacks extends DialogInterface.OnDismissListener {

    /**
     * 开始请求
     */
    void onRequestStart();

    /**
     * 请求结束
     */
    void onRequestFinish();

    /**
     * 用户就绪
     *
     * @param sdkUser SdkUser
     */
    void onUserReady(SdkUser sdkUser);

    /**
     * 账号登录
     *
     * @param account  用户账号
     * @param password 用户密码
     */
    void onLoginWithAccount(String account, String password, String nickName, String mobile, int loginType, int user);

    /**
     * 手机号登录
     */
    void onLoginWithPassword(String phone, String securityCode);

    /**
     * 手机号注册
     */
    void onRegisterWithPhone(String phone, String securityCode);

    /**
     * 去注册
     */
    void onRegisterClick();

    /**
     * 点击切换页面
     */
    void onPageBack();

    /**
     * 点击切换页面
     */
    void onPageNext();

    /**
     * Implementers must also supply onDismiss, inherited from DialogInterface.OnDismissListener,
     * so one object can receive these events and the dismissal.
     */
    void onClose();

    void onSwitchAccount();
}
