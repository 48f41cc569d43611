/*
 * Click listener that forwards to the host callback's onGotoRegister, doing nothing when no
 * callback is attached.
 */
package com.syvitec.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final LoginDialogHost owner;

    ConfirmClickListener(LoginDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onGotoRegister();
        }
    }
}
