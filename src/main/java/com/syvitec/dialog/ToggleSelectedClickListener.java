package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.widget.ClickToggleBase;

/**
 * Toggles the {@code selected} state of the given view when it is tapped.
 */
class ToggleSelectedClickListener extends ClickToggleBase {

    final AccountTransferConfirmDialog dialog;
    /**
     * This view's selected state is flipped, whichever view was tapped.
     */
    final View selectedView;

    ToggleSelectedClickListener(AccountTransferConfirmDialog dialog, View selectedView) {
        this.dialog = dialog;
        this.selectedView = selectedView;
    }

    @Override
    public void onClick(View v) {
        // Each tap inverts the state, so two taps restore it.
        this.selectedView.setSelected(!this.selectedView.isSelected());
    }
}
