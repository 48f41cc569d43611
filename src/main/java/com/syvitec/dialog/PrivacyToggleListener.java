/*
 * Click listener that flips the clicked view's selected state, so two clicks return it to where it
 * started.
 */
package com.syvitec.dialog;

import android.view.View;

class PrivacyToggleListener implements View.OnClickListener {
    final LoginDialogHost owner;

    PrivacyToggleListener(LoginDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
