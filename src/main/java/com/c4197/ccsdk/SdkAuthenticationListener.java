/*
 * Outcome of a real-name check, with the user on success or a message on failure.
 */
package com.c4197.ccsdk;

/**
 * 用户实名信息
 */
public interface SdkAuthenticationListener {

    void onAuthSuccess(SdkUser user);

    void onAuthFail(String msg);
}
