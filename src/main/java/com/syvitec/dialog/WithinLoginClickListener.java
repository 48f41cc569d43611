/*
 * Login button handler that only delegates to the dialog's login(), which shows a loading dialog
 * and posts the login request.
 */
package com.syvitec.dialog;

import android.view.View;

class WithinLoginClickListener implements View.OnClickListener {
    private final OtherUserBindPhoneWithin15Dialog dialog;

    WithinLoginClickListener(OtherUserBindPhoneWithin15Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.login();
    }
}
