/*
 * Moves the pager to page 1, the account page; if the page changes, the page-change listener
 * updates the tabs and clears the privacy check.
 */
package com.syvitec.dialog;

import android.view.View;

class RegisterAccountTabListener implements View.OnClickListener {

    final FastRegisterDialog dialog;

    RegisterAccountTabListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.pager.setCurrentItem(1);
    }
}
