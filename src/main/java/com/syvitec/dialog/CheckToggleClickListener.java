/*
 * Inverts the selected state of the toggle view passed in at construction on each click, whichever
 * view was clicked.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.widget.ClickToggleBase;

/**
 * 切换是否同意用户协议和隐私
 */
class CheckToggleClickListener extends ClickToggleBase {

    final LoginDialog loginDialog;
    final View toggleView;

    CheckToggleClickListener(LoginDialog loginDialog, View toggleView) {
        this.loginDialog = loginDialog;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        // Two clicks return the view to its prior state.
        toggleView.setSelected(!toggleView.isSelected());
    }
}
