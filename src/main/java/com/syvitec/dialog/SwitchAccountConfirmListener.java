/*
 * Validates the security code typed into SwitchAccountDialog. When it passes, it hides the
 * keyboard and hands the phone number, the account's user id and the code to the dialog's
 * ErrorListener through onError.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.KeyboardUtils;

/**
 * Confirm button inside SwitchAccountDialog.
 */
class SwitchAccountConfirmListener implements View.OnClickListener {

    final SwitchAccountDialog dialog;
    final EditText securityEdittext;

    SwitchAccountConfirmListener(SwitchAccountDialog dialog, EditText securityEdittext) {
        this.dialog = dialog;
        this.securityEdittext = securityEdittext;
    }

    @Override
    public void onClick(View v) {
        // A failing code makes the field focusable again and returns without calling the listener.
        if (!ClearIconBinder.checkSecurityCode(this.securityEdittext)) {
            this.securityEdittext.setFocusable(true);
            this.securityEdittext.setFocusableInTouchMode(true);
            return;
        }
        String code = ClearIconBinder.getText(this.securityEdittext);
        KeyboardUtils.hideKeyboard(this.dialog.mContext, this.securityEdittext);

        if (this.dialog.listener != null) {
            this.dialog.listener.onError(this.dialog.phoneNumber, this.dialog.accountInfo.userId, code);
        }
    }
}
