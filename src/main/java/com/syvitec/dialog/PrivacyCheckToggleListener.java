/*
 * Click listener for the account page's privacy check; each click flips the view's selected state,
 * which LoginClickListener reads as consent.
 */
package com.syvitec.dialog;

import android.view.View;

class PrivacyCheckToggleListener implements View.OnClickListener {
    final LoginDialog owner;

    PrivacyCheckToggleListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
