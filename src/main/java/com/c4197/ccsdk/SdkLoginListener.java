/*
 * Login outcome passed to SdkInterface.login: a user, a failure message, or a cancel.
 */
package com.c4197.ccsdk;

public interface SdkLoginListener {

    void onLoginSuccess(SdkUser userInfo);

    void onLoginFail(String msg);

    void onLoginCancel();
}
