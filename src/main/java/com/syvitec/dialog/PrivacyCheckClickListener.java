/*
 * Toggles the clicked view's selected state, which the register dialog reads as the user's privacy
 * agreement.
 */
package com.syvitec.dialog;

import android.view.View;

class PrivacyCheckClickListener implements View.OnClickListener {

    final FastRegisterDialog dialog;

    PrivacyCheckClickListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
