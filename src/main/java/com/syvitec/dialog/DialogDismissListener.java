/*
 * Dismiss listener installed by the LoginDialog constructor. It forwards a dismissal to the login
 * callback only while submitted is false, so closing the dialog after a login was submitted is not
 * reported as a plain dismiss.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final LoginDialog owner;

    DialogDismissListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!this.owner.submitted && this.owner.loginListener != null) {
            this.owner.loginListener.onDismiss(dialogInterface);
        }
    }
}
