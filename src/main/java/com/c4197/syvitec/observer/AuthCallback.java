package com.c4197.syvitec.observer;

/**
 * 实名认证：请求打开认证页，及认证结果（auth_sucess_adult / auth_sucess_teenage / auth_ing / auth_fail）。
 */
public interface AuthCallback {

    void onAuthentication();

    void onAuthenticationResult(String type, String msg);
}
