/*
 * Takes the name typed into the recharge activity's account dialog and starts the account check
 * with it. It then removes the dialog's listener and drops the activity's reference to the dialog.
 */
package com.c4197.syvitec.app.user;

import com.syvitec.dialog.AccountInputListener;

class WalletRechargeDialogListener implements AccountInputListener {
    final MyWalletRechargeCCActivity activity;

    WalletRechargeDialogListener(MyWalletRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountInput(String username) {
        this.activity.checkAccount(username);
        this.activity.accountDialog.setListener(null);
        this.activity.accountDialog = null;
    }
}
