package com.syvitec.dialog;

/**
 * 一键注册生成账号弹窗：去绑定手机或直接进入游戏
 */
public interface AccountCheckCallback {

    void onRetryLogin();

    void onFinished();
}
