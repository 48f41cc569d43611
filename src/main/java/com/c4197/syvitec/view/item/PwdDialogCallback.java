/*
 * Receives old and new passwords from the password dialog and submits them; a successful change is
 * followed by logout through PwdLogoutCallback.
 */
package com.c4197.syvitec.view.item;

import com.syvitec.dialog.PasswordInputCallback;

class PwdDialogCallback implements PasswordInputCallback {
    final UserUpdatePwdView view;
    PwdDialogCallback(UserUpdatePwdView view) {
        this.view = view;
    }

    @Override
    public void onPasswordSubmit(String oldPwd, String newPwd) {
        this.view.submitPassword(oldPwd, newPwd, new PwdLogoutCallback(this));
    }
}
