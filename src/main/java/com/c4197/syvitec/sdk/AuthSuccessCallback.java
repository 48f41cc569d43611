/*
 * Passes a login result on to the owning task's authentication listeners, giving each listener
 * that is set the current SDK user.
 */
package com.c4197.syvitec.sdk;

import com.c4197.syvitec.utils.shanyan.LoginResultCallback;

class AuthSuccessCallback implements LoginResultCallback {

    private final AuthSuccessTask task;

    AuthSuccessCallback(AuthSuccessTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        // Each listener is null-checked on its own, so one, both or neither may be notified.
        if (task.owner.mAuthenticationSuccessListener != null) {
            task.owner.mAuthenticationSuccessListener
                .onAuthSuccess(
                    SDK.getInstance().getSdkUser());
        }

        if (task.owner.mOutSdkAuthenticationListener != null) {
            task.owner.mOutSdkAuthenticationListener
                .onAuthSuccess(
                    SDK.getInstance().getSdkUser());
        }
    }

    @Override
    public void onFailure(String message) {
        // The message is ignored, and a failure notifies the same listeners as a success.
        onSuccess();
    }
}
