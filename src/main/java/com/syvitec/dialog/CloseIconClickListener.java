/*
 * Handles the register dialog's close icon by taking the same back-press path, so closing also
 * reports cancellation.
 */
package com.syvitec.dialog;

import android.view.View;

class CloseIconClickListener implements View.OnClickListener {

    final FastRegisterDialog dialog;

    CloseIconClickListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onBackPressed();
    }
}
