/*
 * Bridges the privacy-agreement prompt to the SDK. On agreement it records consent in the user
 * session and in the privacy config, runs the owner's post-consent initialisation, and only then
 * notifies the caller's listener. A refusal is only forwarded to that listener, if one was given.
 */
package com.c4197.syvitec.sdk;

import com.c4197.syvitec.callback.AgreementListener;
import com.c4197.syvitec.utils.config.PrivacyConfig;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.ccsdk.OnPrivacyAgreementListener;

class AgreementCallback implements AgreementListener {

    private final SyviTecSdkOL owner;
    private final OnPrivacyAgreementListener privacyAgreementListener;

    AgreementCallback(SyviTecSdkOL owner, OnPrivacyAgreementListener privacyAgreementListener) {
        this.owner = owner;
        this.privacyAgreementListener = privacyAgreementListener;
    }

    @Override
    public void onAgree() {
        // Both consent records are updated before the owner's initialisation runs, and the
        // caller's listener is told last.
        UserSession.getInstance().onPrivacyAgree();
        PrivacyConfig.getInstance().onPrivacyAgree();
        owner.initAfterPrivacyAgree(owner.mApplication);
        if (this.privacyAgreementListener != null) {
            this.privacyAgreementListener.onAgree();
        }
    }

    @Override
    public void onDisagree() {
        if (privacyAgreementListener != null) {
            privacyAgreementListener.onDisagree();
        }
    }
}
