/*
 * Sits between a login request and the caller's listener. Success is routed through the owner's
 * onLoginSuccess along with the caller's listener. Failure and cancel go straight to the caller's
 * listener, if it is non-null.
 */
package com.c4197.syvitec.sdk;

import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

class LoginForwardListener implements SdkLoginListener {

    private final SyviTecSdkOL owner;

    private final SdkLoginListener loginListener;

    LoginForwardListener(SyviTecSdkOL owner, SdkLoginListener loginListener) {
        this.owner = owner;
        this.loginListener = loginListener;
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        owner.onLoginSuccess(this.loginListener, user);
    }

    @Override
    public void onLoginFail(String failReason) {
        if (loginListener != null) {
            loginListener.onLoginFail(failReason);
        }

    }

    @Override
    public void onLoginCancel() {
        if (loginListener != null) {
            loginListener.onLoginCancel();
        }
    }
}
