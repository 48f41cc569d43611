/*
 * Cancel handler that reports onBackClicked, so cancelling the dialog leads to the same callback
 * as its back-step button.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

class SwitchAccountCancelListener implements DialogInterface.OnCancelListener {
    private final SwitchAccountBindPhoneDialog dialog;

    SwitchAccountCancelListener(SwitchAccountBindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog1) {
        if (null != dialog.listener) {
            dialog.listener.onBackClicked();
        }
    }
}
