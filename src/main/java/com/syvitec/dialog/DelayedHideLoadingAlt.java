/*
 * Closes the owner's loading dialog; onPageNext posts it to run 3000 ms after showing that dialog.
 */
package com.syvitec.dialog;

class DelayedHideLoadingAlt implements Runnable {
    final LoginDialogListener owner;

    DelayedHideLoadingAlt(LoginDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismissLoadingDialog();
    }
}
