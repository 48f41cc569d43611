/*
 * Holds the mobile number and code from startRegisterLogin and, when the delayed post runs it,
 * sends a RegisterLoginRequest answered by RegisterLoginCallback.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.request.RegisterLoginRequest;

class RegisterLoginTask implements Runnable {

    final LoginProgressDialog loginProgressDialog;
    final String mobile;
    final String code;

    RegisterLoginTask(LoginProgressDialog loginProgressDialog, String mobile, String code) {
        this.loginProgressDialog = loginProgressDialog;
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public void run() {
        new RegisterLoginRequest(loginProgressDialog.mContext, mobile, code, new RegisterLoginCallback(this)).postRequest();
    }
}
