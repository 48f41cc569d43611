/*
 * Passed to the subsidiary list adapter, it forwards a picked account to
 * SubsidiaryChoiceDialog.selectAccount, which starts the check request; a cancel does nothing.
 */
package com.syvitec.dialog;

import com.syvitec.bean.AccountInfo;
import com.c4197.syvitec.listener.ChoiceListener;

class AccountChoiceListener implements ChoiceListener {
    final SubsidiaryChoiceDialog dialog;

    AccountChoiceListener(SubsidiaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChoice(AccountInfo accountInfo) {
        dialog.selectAccount(accountInfo);
    }

    @Override
    public void onCancel() {
    }
}
