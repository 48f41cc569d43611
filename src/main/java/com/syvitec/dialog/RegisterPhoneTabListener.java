/*
 * Moves the pager to page 0, the phone page; if the page changes, the page-change listener updates
 * the tabs and clears the privacy check.
 */
package com.syvitec.dialog;

import android.view.View;

class RegisterPhoneTabListener implements View.OnClickListener {

    final FastRegisterDialog dialog;

    RegisterPhoneTabListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.pager.setCurrentItem(0);
    }
}
