/*
 * Close-button handler that first runs the dialog's dismiss action, if one was set, and then
 * dismisses the dialog.
 */
package com.c4197.syvitec.avatar;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final UpdateUserIconDialog dialog;

    CloseClickListener(UpdateUserIconDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.dismissAction != null) {
            this.dialog.dismissAction.run();
        }
        this.dialog.dismiss();
    }
}
