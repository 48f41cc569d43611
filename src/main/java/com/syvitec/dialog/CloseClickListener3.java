package com.syvitec.dialog;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final LoginDialog owner;

    CloseClickListener3(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.loginListener != null) {
            this.owner.loginListener.onSwitchAccount();
        }
    }
}
