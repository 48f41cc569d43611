package com.c4197.syvitec;

/**
 * 一键登录 SDK 授权页的结果：拿到的 token（空为失败），授权页已打开，取消，返回
 */
public interface AuthResultListener {

    void onAuthResult(String token, boolean onlyOAuth);

    default void onAuthPageOpened() {
    }

    default void onCancel() {
    }

    void onBackPressed();
}
