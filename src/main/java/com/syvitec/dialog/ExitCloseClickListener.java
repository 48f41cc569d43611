/*
 * Close button of ExitAppDialog: it only dismisses, so the exit listener never runs from this
 * path.
 */
package com.syvitec.dialog;

import android.view.View;

class ExitCloseClickListener implements View.OnClickListener {
    final ExitAppDialog dialog;

    ExitCloseClickListener(ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
