/*
 * Runnable that delivers one failure message to both of the owner's authentication listeners,
 * internal first and then outside, skipping whichever is null. Both listeners are read from the
 * owner when the task runs, not when it is built.
 */
package com.c4197.syvitec.sdk;

class AuthFailTask implements Runnable {

    private final SyviTecSdkOL owner;

    private final String message;

    AuthFailTask(SyviTecSdkOL owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (owner.mAuthenticationSuccessListener != null) {
            owner.mAuthenticationSuccessListener
                .onAuthFail(message);
        }

        if (owner.mOutSdkAuthenticationListener != null) {
            owner.mOutSdkAuthenticationListener
                .onAuthFail(message);
        }
    }
}
