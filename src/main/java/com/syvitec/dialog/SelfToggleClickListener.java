/*
 * Flips the selected state of whichever view was clicked, so one instance can serve several toggle
 * views.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * 自动切换选中状态
 */
class SelfToggleClickListener implements View.OnClickListener {

    final LoginDialog loginDialog;

    SelfToggleClickListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
