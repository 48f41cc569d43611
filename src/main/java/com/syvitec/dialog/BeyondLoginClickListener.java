/*
 * Login button handler that only delegates to the dialog's login(), which shows a loading dialog
 * and posts the login request.
 */
package com.syvitec.dialog;

import android.view.View;

class BeyondLoginClickListener implements View.OnClickListener {
    private final OtherUserBindPhoneBeyond15Dialog dialog;

    BeyondLoginClickListener(OtherUserBindPhoneBeyond15Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.login();
    }
}
