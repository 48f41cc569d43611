/*
 * Switch-account button of SubsidiaryChoiceDialog; cancelChoice dismisses, then either reports a
 * cancel or opens the exit-account dialog.
 */
package com.syvitec.dialog;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener {
    final SubsidiaryChoiceDialog dialog;

    SwitchAccountClickListener(SubsidiaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancelChoice();
    }
}
