/*
 * Sends onCancelLogin to the progress dialog's current listener when the return-to-login text is
 * tapped. Before a login starts, or after dismiss, the listener is null and nothing happens.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * 登录中点击返回登录
 */
class LoginProgressCancelListener implements View.OnClickListener {

    final LoginProgressDialog loginProgressDialog;

    LoginProgressCancelListener(LoginProgressDialog loginProgressDialog) {
        this.loginProgressDialog = loginProgressDialog;
    }

    @Override
    public void onClick(View v) {
        if (loginProgressDialog.loginListener != null) {
            loginProgressDialog.loginListener.onCancelLogin();
        }
    }
}
