/*
 * Runs when the delayed post fires and sends a LoginByCodeRequest for the stored code, with its
 * result going to LoginByCodeCallback.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.request.LoginByCodeRequest;

class LoginByCodeTask implements Runnable {

    final LoginProgressDialog loginProgressDialog;
    final String code;

    LoginByCodeTask(LoginProgressDialog loginProgressDialog, String code) {
        this.loginProgressDialog = loginProgressDialog;
        this.code = code;
    }

    @Override
    public void run() {
        new LoginByCodeRequest(loginProgressDialog.mContext, code, 6, new LoginByCodeCallback(this)).postRequest();
    }
}
