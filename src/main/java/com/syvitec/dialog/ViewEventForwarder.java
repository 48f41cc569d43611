/*
 * Adapts QuickLoginCallback clicks to the login dialog's listener: the primary click becomes
 * onPageBack and the secondary click becomes onPageNext, and each is skipped when no listener is
 * set.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.view.QuickLoginCallback;

/**
 * 转发View事件
 */
class ViewEventForwarder implements QuickLoginCallback {

    final LoginDialog loginDialog;

    ViewEventForwarder(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onPrimaryClick() {
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onPageBack();
        }
    }

    @Override
    public void onSecondaryClick() {
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onPageNext();
        }
    }
}
