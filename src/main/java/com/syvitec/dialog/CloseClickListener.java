/*
 * Close button handler: it always dismisses the chooser, and also reports onCancel to the choice
 * listener only when the dialog came from the login flow.
 */
package com.syvitec.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SubsidiaryChoiceDialog dialog;

    CloseClickListener(SubsidiaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.fromLoginFlow && dialog.mChoiceListener != null) {
            dialog.mChoiceListener.onCancel();
        }
    }
}
