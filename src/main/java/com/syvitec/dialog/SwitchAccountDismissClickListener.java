/*
 * Dismisses SwitchAccountDialog when its second close control is tapped, without calling the
 * dialog's listener.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * Close button inside SwitchAccountDialog.
 */
class SwitchAccountDismissClickListener implements View.OnClickListener {

    final SwitchAccountDialog dialog;

    SwitchAccountDismissClickListener(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
