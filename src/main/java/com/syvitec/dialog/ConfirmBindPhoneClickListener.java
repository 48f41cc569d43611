/*
 * Confirm button handler for SwitchAccountBindPhoneDialog that checks the code field before asking
 * the dialog to verify it.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.KeyboardUtils;

class ConfirmBindPhoneClickListener implements View.OnClickListener {

    private final SwitchAccountBindPhoneDialog dialog;

    ConfirmBindPhoneClickListener(SwitchAccountBindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When ClearIconBinder rejects the code, the field is made focusable again (including in
        // touch mode) and no request is sent.
        if (!ClearIconBinder.checkSecurityCode(dialog.securityCodeEdit)) {
            dialog.securityCodeEdit.setFocusable(true);
            dialog.securityCodeEdit.setFocusableInTouchMode(true);
            return;
        }
        String code = dialog.securityCodeEdit.getText().toString();
        // The keyboard is hidden before the entered code is posted.
        KeyboardUtils.hideKeyboard(dialog.mContext, dialog.securityCodeEdit);
        dialog.verifySecurityCode(code);
    }
}
