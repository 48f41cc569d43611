/*
 * Forwards a button click to the single button dialog's listener, if one is set, and only
 * afterwards may dismiss the dialog, depending on its autoDismiss flag.
 */
package com.syvitec.dialog;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final SingleButtonDialog dialog;

    DialogClickListener(SingleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.buttonClickListener != null) {
            dialog.buttonClickListener.onClick(view);
        }
        if (!dialog.autoDismiss) {
            dialog.dismiss();
        }
    }
}
