/*
 * Handles a tap on the protocol link text by flipping the register dialog's privacy check, so the
 * link and the checkbox change the same state.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.widget.ClickToggleBase;

class PrivacyLinkClickListener extends ClickToggleBase {

    final FastRegisterDialog dialog;

    PrivacyLinkClickListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.privacyCheck.setSelected(!dialog.privacyCheck.isSelected());
    }
}
