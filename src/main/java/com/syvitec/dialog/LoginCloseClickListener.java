/*
 * Click listener on the dialog's close icon, which addAccountTab hides; a click calls the login
 * callback's onSwitchAccount when a callback exists.
 */
package com.syvitec.dialog;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {
    final LoginDialog owner;

    LoginCloseClickListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.loginListener != null) {
            this.owner.loginListener.onSwitchAccount();
        }
    }
}
