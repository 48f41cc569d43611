/*
 * Confirm button: it dismisses first, then passes the same clicked view to the caller's exit
 * listener if one was set.
 */
package com.syvitec.dialog;

import android.view.View;

class ExitSureClickListener implements View.OnClickListener {
    final ExitAppDialog dialog;

    ExitSureClickListener(ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.exitListener != null) {
            dialog.exitListener.onClick(view);
        }
    }
}
