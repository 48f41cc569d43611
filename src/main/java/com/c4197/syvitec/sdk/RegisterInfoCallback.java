/*
 * Stores the PaymentChannel from a successful response in the owner's mRegisterInfoBean. The
 * response must be a Pair whose second element is a PaymentChannel, or the casts throw
 * ClassCastException.
 */
package com.c4197.syvitec.sdk;

import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class RegisterInfoCallback extends RequestListenerAdapter {

    private final SyviTecSdkOL owner;

    RegisterInfoCallback(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        Pair pair = (Pair)object;
        owner.mRegisterInfoBean = (PaymentChannel)pair.second;
    }
}
