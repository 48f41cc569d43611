/*
 * Auth-flow listener for the one-key bind page that reports bind results to PhoneBindManager; only
 * the phone-check and back-press events act, and the others are empty.
 */
package com.c4197.syvitec.utils.shanyan;

import android.text.TextUtils;

import com.c4197.syvitec.AuthFlowListener;
import com.c4197.syvitec.manager.PhoneBindManager;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.ccsdk.SdkUser;

class BindAuthListener implements AuthFlowListener {
    final FlashStatusCallback owner;

    BindAuthListener(FlashStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCheckPhone() {
        // Reports bound when SDK holds a non-empty phone; a null or empty phone reports not bound.
        PhoneBindManager.getInstance().notifyPhoneBindResult(!TextUtils.isEmpty(SDK.getInstance().getPhone()));
    }

    @Override
    public void onAgreementShow() {
    }

    @Override
    public void onServiceShow() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onBackPressed() {
        // Leaving the page by back press counts as not bound.
        PhoneBindManager.getInstance().notifyPhoneBindResult(false);
    }
}
