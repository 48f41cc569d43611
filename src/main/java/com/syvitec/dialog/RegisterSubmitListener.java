/*
 * Sends a tap on the register button to the submit method that matches the pager's current page.
 */
package com.syvitec.dialog;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {

    final FastRegisterDialog dialog;

    RegisterSubmitListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Index 0 runs phone registration, and every other index runs account registration.
        int current = dialog.pager.getCurrentItem();
        if (current == 0) {
            dialog.submitPhoneRegister();
        } else {
            dialog.submitAccountRegister();
        }
    }
}
