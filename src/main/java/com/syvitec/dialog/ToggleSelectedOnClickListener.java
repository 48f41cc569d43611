/*
 * Inverts the selected state of the clicked view itself, so one listener works for any toggle it
 * is set on.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * 切换协议选中
 */
class ToggleSelectedOnClickListener implements View.OnClickListener {

    final LoginDialog loginDialog;

    ToggleSelectedOnClickListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
