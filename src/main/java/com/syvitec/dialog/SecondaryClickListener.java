/*
 * Click listener that forwards to the host callback's onOtherLoginType, doing nothing when no
 * callback is attached.
 */
package com.syvitec.dialog;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final LoginDialogHost owner;

    SecondaryClickListener(LoginDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onOtherLoginType();
        }
    }
}
