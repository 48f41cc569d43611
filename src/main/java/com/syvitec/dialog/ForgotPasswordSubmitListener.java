/*
 * Validates the reset dialog's phone and code fields and, when both pass, posts the verification
 * request.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.request.ForgotPasswordRequest;
import com.c4197.syvitec.utils.ClearIconBinder;

class ForgotPasswordSubmitListener implements View.OnClickListener {

    final ForgotPasswordDialog dialog;

    ForgotPasswordSubmitListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!ClearIconBinder.checkPhone((TextView) dialog.phoneEdit)) {
            return;
        }
        if (!ClearIconBinder.checkSecurityCode(dialog.securityEdit)) {
            return;
        }

        final String securityCode = ClearIconBinder.getText(dialog.securityEdit);
        final String phone = ClearIconBinder.getText(dialog.phoneEdit);

        new ForgotPasswordRequest(dialog.getContext(), phone, securityCode, new ForgotPasswordCallback(this, phone, securityCode)).postRequest();
    }
}
