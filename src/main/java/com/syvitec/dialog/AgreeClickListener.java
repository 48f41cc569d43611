/*
 * Handles a click on the privacy dialog's agree control: the dialog is closed first, then
 * agreement is reported to the listener, which may be null.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.callback.AgreementListener;

class AgreeClickListener implements View.OnClickListener {
    final DialogManager dialog;
    final AgreementListener listener;

    AgreeClickListener(DialogManager dialog, AgreementListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissPrivacyDialog();
        if (listener != null) {
            listener.onAgree();
        }
    }
}
