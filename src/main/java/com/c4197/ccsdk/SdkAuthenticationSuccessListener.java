/*
 * Extends the success/fail pair with onAuthIng, which also carries the user.
 */
package com.c4197.ccsdk;

/**
 * 用户实名信息,账号安全
 */
public interface SdkAuthenticationSuccessListener {

    void onAuthSuccess(SdkUser user);

    void onAuthIng(SdkUser user);
    void onAuthFail(String msg);
}
