/*
 * Forwards a button click to the login dialog's listener as onRegisterClick, and skips it when no
 * listener is set.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * 按钮事件回调
 */
class ButtonCallbackListener implements View.OnClickListener {

    final LoginDialog loginDialog;

    ButtonCallbackListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onRegisterClick();
        }
    }
}
