/*
 * Switch-account button handler that passes the dialog's PhoneOwnerInfo and security token to
 * onLoginRequested; without a listener a click does nothing.
 */
package com.syvitec.dialog;

import android.view.View;

class BeyondSwitchAccountClickListener implements View.OnClickListener {
    private final OtherUserBindPhoneBeyond15Dialog dialog;

    BeyondSwitchAccountClickListener(OtherUserBindPhoneBeyond15Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.listener) {
            dialog.listener.onLoginRequested(dialog.account, dialog.securityToken);
        }
    }
}
