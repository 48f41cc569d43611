/*
 * Opens the account auth login through AuthBindHelper with the owner's context; onPageBack runs it
 * 200 ms after showing the loading dialog.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.utils.shanyan.AuthBindHelper;

class DelayedNotifyTask implements Runnable {
    final LoginDialogListener owner;

    DelayedNotifyTask(LoginDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AuthBindHelper.openAccountAuthLogin(owner.context);
    }
}
