/*
 * Click listener for the forgot-password text on the account page; it calls the login callback's
 * onClose, and does nothing without a callback.
 */
package com.syvitec.dialog;

import android.view.View;

class ForgotPwdClickListener implements View.OnClickListener {
    final LoginDialog owner;

    ForgotPwdClickListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.loginListener != null) {
            this.owner.loginListener.onClose();
        }
    }
}
