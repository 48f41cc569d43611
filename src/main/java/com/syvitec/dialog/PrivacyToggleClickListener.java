/*
 * Inverts the selected flag of the toggle view given at construction on each click, whichever view
 * was clicked.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.widget.ClickToggleBase;

/**
 * 开启关闭隐私
 */
class PrivacyToggleClickListener extends ClickToggleBase {

    final LoginDialog loginDialog;
    final View toggleView;

    PrivacyToggleClickListener(LoginDialog loginDialog, View toggleView) {
        this.loginDialog = loginDialog;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        toggleView.setSelected(!toggleView.isSelected());
    }
}
