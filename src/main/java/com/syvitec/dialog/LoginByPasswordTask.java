package com.syvitec.dialog;

import com.c4197.syvitec.request.LoginByPasswordRequest;

class LoginByPasswordTask implements Runnable {

    final LoginProgressDialog loginProgressDialog;
    final String userId;
    final String password;

    LoginByPasswordTask(LoginProgressDialog loginProgressDialog, String userId, String password) {
        this.loginProgressDialog = loginProgressDialog;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public void run() {
        // Sends the credentials captured when the task was created. It runs only after the
        // dialog's delayed post fires.
        new LoginByPasswordRequest(loginProgressDialog.mContext, userId, password, new LoginByPasswordCallback(this)).postRequest();
    }
}
