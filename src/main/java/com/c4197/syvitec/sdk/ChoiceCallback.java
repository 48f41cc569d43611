/*
 * Reacts to the account-picker dialog. Choosing an account closes the picker and lets the owner
 * switch to that account. Cancelling resets the owner's mLogin flag and restarts login on the
 * owner's activity with the same outside listener.
 */
package com.c4197.syvitec.sdk;

import com.syvitec.bean.AccountInfo;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.listener.ChoiceListener;
import com.c4197.ccsdk.SdkLoginListener;

class ChoiceCallback implements ChoiceListener {

    private final SyviTecSdkOL owner;
    private final SdkLoginListener outLoginListener;

    ChoiceCallback(SyviTecSdkOL owner, SdkLoginListener outLoginListener) {
        this.owner = owner;
        this.outLoginListener = outLoginListener;
    }

    @Override
    public void onChoice(AccountInfo info) {
        DialogManager.getInstance().dismissSelectDialog();
        owner.onSubsidiaryChanged(this.outLoginListener, info);
    }

    @Override
    public void onCancel() {
        owner.mLogin = false;

        owner.login(owner.mActivity, false, this.outLoginListener);
    }
}
