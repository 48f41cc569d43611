/*
 * Fetches register info before checking login. A successful response stores its PaymentChannel in
 * the owner's mRegisterInfoBean, and onFinish then calls the owner's checkLogin with whatever that
 * field holds.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;

import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.ccsdk.SdkLoginListener;

class RegisterLoginCallback extends RequestListenerAdapter {

    private final SyviTecSdkOL owner;

    private final Activity activity;

    private final boolean gotoLoginIng;

    private final SdkLoginListener loginListener;

    RegisterLoginCallback(SyviTecSdkOL owner, Activity activity, boolean gotoLoginIng,
                          SdkLoginListener loginListener) {
        this.owner = owner;
        this.activity = activity;
        this.gotoLoginIng = gotoLoginIng;
        this.loginListener = loginListener;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        Pair pair = (Pair) object;
        owner.mRegisterInfoBean = (PaymentChannel) pair.second;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // checkLogin is called from onFinish, not onSuccess, and passes the owner's current
        // mRegisterInfoBean; if onSuccess did not run first, that is whatever value the field
        // already held.
        this.owner.checkLogin(this.activity, this.gotoLoginIng,
            owner.mRegisterInfoBean, this.loginListener);
    }
}
