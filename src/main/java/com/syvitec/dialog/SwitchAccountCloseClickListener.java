/*
 * Dismisses the SwitchAccountDialog on tap; nothing is sent to the dialog's listener.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * Top-level close icon in SwitchAccountDialog.
 */
class SwitchAccountCloseClickListener implements View.OnClickListener {

    final SwitchAccountDialog dialog;

    SwitchAccountCloseClickListener(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
