/*
 * Handles the response of an authentication-check request made during login. A failure shows its
 * message as a toast, clears the owner's state and reports login failure. A success hands the
 * returned list, together with the original listener and user, to the owner's checkAuthNew.
 */
package com.c4197.syvitec.sdk;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;

import java.util.List;

class CheckAuthCallback extends RequestListenerAdapter {

    private final SyviTecSdkOL owner;

    private final SdkLoginListener loginListener;

    private final SdkUser sdkUser;

    CheckAuthCallback(SyviTecSdkOL owner, SdkLoginListener loginListener, SdkUser sdkUser) {
        this.owner = owner;
        this.loginListener = loginListener;
        this.sdkUser = sdkUser;
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showToast(this.owner.mActivity, message);
        this.owner.clear();
        if (this.loginListener != null) {
            this.loginListener.onLoginFail(message);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The response object must be a Pair whose second element is a List; an object that is not
        // a Pair throws ClassCastException here.
        Pair pair = (Pair) object;
        this.owner.checkAuthNew(this.loginListener, this.sdkUser, (List) pair.second);
    }
}
