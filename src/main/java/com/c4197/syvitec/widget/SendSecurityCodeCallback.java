/*
 * Handles the reply to a send-code request. An empty token closes any open dialog and shows a
 * success toast. A non-empty token opens a new SecurityCodeDialog for the phone number, and its
 * submit goes back to the view with the account name. A failure shows the error on the view.
 */
package com.c4197.syvitec.widget;

import android.text.TextUtils;

import com.syvitec.dialog.SecurityCodeDialog;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Request callback for sending a security code
 */
class SendSecurityCodeCallback extends RequestListenerAdapter {

    final SecurityCodeBasic securityCodeView;
    final String phoneNumber;
    final String accountName;

    SendSecurityCodeCallback(SecurityCodeBasic securityCodeView, String phoneNumber, String accountName) {
        this.securityCodeView = securityCodeView;
        this.phoneNumber = phoneNumber;
        this.accountName = accountName;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair pair = (Pair) result;
        String token = (String) pair.second;
        // TextUtils.isEmpty treats a null token and an empty one the same way.
        if (TextUtils.isEmpty(token)) {
            if (securityCodeView.dialog != null) {
                securityCodeView.dialog.dismiss();
            }
            ToastUtils.showToast(securityCodeView.getContext(), R.string.c4197_lion_toast_send_security_code_success);
        } else {
            // The new dialog replaces the view's dialog field, so the next empty-token reply
            // closes this one.
            securityCodeView.dialog = new SecurityCodeDialog(securityCodeView.getContext(), phoneNumber, token);
            securityCodeView.dialog.setListener(new SecurityCodeDialogListener(this));
            securityCodeView.dialog.show();
        }
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        super.onFailure(code, errorMessage);
        securityCodeView.showError(errorMessage);
    }
}
