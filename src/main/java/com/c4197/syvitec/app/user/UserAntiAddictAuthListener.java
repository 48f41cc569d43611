/*
 * Relays SDK authentication callbacks from the anti-addiction screen to the AuthenticationHub.
 * In-progress results become auth_ing with an empty message and finish the activity, failures
 * become auth_fail carrying the failure text, and onAuthSuccess does nothing.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.observer.AuthenticationHub;
import com.c4197.ccsdk.SdkAuthenticationSuccessListener;
import com.c4197.ccsdk.SdkUser;

class UserAntiAddictAuthListener implements SdkAuthenticationSuccessListener {
    final UserAntiAddictSystemActivity activity;

    UserAntiAddictAuthListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthSuccess(SdkUser sdkUser) {
    }

    @Override
    public void onAuthIng(SdkUser sdkUser) {
        AuthenticationHub.getInstance().onAuthenticationResult("auth_ing", "");
        this.activity.finish();
    }

    @Override
    public void onAuthFail(String str) {
        AuthenticationHub.getInstance().onAuthenticationResult("auth_fail", str);
    }
}
