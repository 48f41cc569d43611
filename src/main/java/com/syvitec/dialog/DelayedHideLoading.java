/*
 * Closes the owner's loading dialog; onPageBack posts it to run 3000 ms after showing that dialog.
 */
package com.syvitec.dialog;

class DelayedHideLoading implements Runnable {
    final LoginDialogListener owner;

    DelayedHideLoading(LoginDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismissLoadingDialog();
    }
}
