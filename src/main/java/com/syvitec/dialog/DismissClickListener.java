/*
 * Closes the ResetPasswordDialog it was built with on any tap, with no checks or callbacks.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * Close button in ResetPasswordDialog.
 */
class DismissClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    DismissClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
