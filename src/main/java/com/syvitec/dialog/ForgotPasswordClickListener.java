/*
 * Forwards a tap on the register dialog's forgot-password link to the dialog's listener, if one is
 * set; nothing here closes the register dialog.
 */
package com.syvitec.dialog;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {

    final FastRegisterDialog dialog;

    ForgotPasswordClickListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onForgotPassword();
        }
    }
}
