/*
 * Handles the reset dialog's back arrow by going through onBackPressed, so the listener hears
 * onCancel first.
 */
package com.syvitec.dialog;

import android.view.View;

class ForgotPasswordBackListener implements View.OnClickListener {

    final ForgotPasswordDialog dialog;

    ForgotPasswordBackListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onBackPressed();
    }
}
