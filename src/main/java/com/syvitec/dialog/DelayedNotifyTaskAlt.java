/*
 * Opens the second AuthBindHelper auth login with the owner's context; onPageNext runs it 200 ms
 * after showing the loading dialog, well before that dialog's 3000 ms close.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.utils.shanyan.AuthBindHelper;

class DelayedNotifyTaskAlt implements Runnable {
    final LoginDialogListener owner;

    DelayedNotifyTaskAlt(LoginDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AuthBindHelper.openCcplayAuthLogin(owner.context);
    }
}
