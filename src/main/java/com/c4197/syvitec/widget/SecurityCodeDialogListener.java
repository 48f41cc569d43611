/*
 * Passes the code and token from the security code dialog to the security code view, for the
 * account named in the parent callback.
 */
package com.c4197.syvitec.widget;

import com.syvitec.dialog.SecurityCodeDialogCallback;

/**
 * Security code dialog callback
 */
class SecurityCodeDialogListener implements SecurityCodeDialogCallback {

    final SendSecurityCodeCallback parent;

    SecurityCodeDialogListener(SendSecurityCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSubmit(String code, String token) {
        parent.securityCodeView.submitSecurityCode(parent.accountName, code, token);
    }
}
