/*
 * Routes a tap to the register dialog's back-press handling, which tells the listener of
 * cancellation before the dialog closes.
 */
package com.syvitec.dialog;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener {

    final FastRegisterDialog dialog;

    BackPressedClickListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onBackPressed();
    }
}
