/*
 * Click listener that asks the host's callback to finish the auth activity, and does nothing while
 * the host has no listener.
 */
package com.syvitec.dialog;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LoginDialogHost owner;

    BackClickListener(LoginDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onFinishAuthActivity();
        }
    }
}
