/*
 * Posted with a delay by LoginProgressDialog; when run, it sends a LoginByTokenRequest for the
 * stored access token and routes the response to LoginByTokenCallback.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.request.LoginByTokenRequest;

class LoginByTokenTask implements Runnable {

    final LoginProgressDialog loginProgressDialog;
    final String accessToken;

    LoginByTokenTask(LoginProgressDialog loginProgressDialog, String accessToken) {
        this.loginProgressDialog = loginProgressDialog;
        this.accessToken = accessToken;
    }

    @Override
    public void run() {
        new LoginByTokenRequest(loginProgressDialog.mContext, accessToken, 5, new LoginByTokenCallback(this)).postRequest();
    }
}
