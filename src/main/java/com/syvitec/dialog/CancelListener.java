/*
 * Dialog cancel listener that turns a cancel into the host callback's onBackPressed call; it is
 * skipped when no listener is set.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final LoginDialogHost owner;

    CancelListener(LoginDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.owner.listener != null) {
            this.owner.listener.onBackPressed();
        }
    }
}
