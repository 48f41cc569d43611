/*
 * Runnable that reports a cancelled real-name verification to the given listener as an
 * authentication failure with a fixed message. A null listener makes it do nothing.
 */
package com.c4197.syvitec.sdk;

import com.c4197.ccsdk.SdkAuthenticationListener;

class AuthCancelTask implements Runnable {

    private final SyviTecSdkOL owner;

    private final SdkAuthenticationListener authenticationListener;

    AuthCancelTask(SyviTecSdkOL owner, SdkAuthenticationListener authenticationListener) {
        this.owner = owner;
        this.authenticationListener = authenticationListener;
    }

    @Override
    public void run() {
        if (authenticationListener != null) {
            authenticationListener.onAuthFail("取消实名认证");
        }
    }
}
