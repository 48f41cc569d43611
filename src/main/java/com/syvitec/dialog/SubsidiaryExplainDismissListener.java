/*
 * Dismisses the SubsidiaryExplainDialog it was created with on every tap of the confirm button.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * Confirm button inside SubsidiaryExplainDialog.
 */
class SubsidiaryExplainDismissListener implements View.OnClickListener {

    final SubsidiaryExplainDialog dialog;

    SubsidiaryExplainDismissListener(SubsidiaryExplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
