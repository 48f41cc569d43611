/*
 * Wraps a caller's authentication listener and forwards success and failure to it unchanged. Each
 * forward is null-checked, so with a null listener both events become no-ops and the wrapper
 * itself is always non-null.
 */
package com.c4197.syvitec.sdk;

import com.c4197.ccsdk.SdkAuthenticationListener;
import com.c4197.ccsdk.SdkUser;

class AuthenticationCallback implements SdkAuthenticationListener {

    private final SyviTecSdkOL owner;

    private final SdkAuthenticationListener authenticationListener;

    AuthenticationCallback(SyviTecSdkOL owner, SdkAuthenticationListener authenticationListener) {
        this.owner = owner;
        this.authenticationListener = authenticationListener;
    }

    @Override
    public void onAuthSuccess(SdkUser user) {
        if (authenticationListener != null) {
            authenticationListener.onAuthSuccess(user);
        }
    }

    @Override
    public void onAuthFail(String failReason) {
        if (authenticationListener != null) {
            authenticationListener.onAuthFail(failReason);
        }
    }
}
