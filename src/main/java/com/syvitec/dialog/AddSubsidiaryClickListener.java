/*
 * Click handler for the add button of SubsidiaryChoiceDialog; it only opens the name prompt, where
 * the account limit is checked.
 */
package com.syvitec.dialog;

import android.view.View;

class AddSubsidiaryClickListener implements View.OnClickListener {
    final SubsidiaryChoiceDialog dialog;

    AddSubsidiaryClickListener(SubsidiaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showAddSubsidiaryDialog();
    }
}
