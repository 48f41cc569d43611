/*
 * Inverts the selected state of the toggle view given at construction on each click, whichever
 * view was clicked.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.widget.ClickToggleBase;

/**
 * 是否同意用户协议开关点击事件
 */
class AgreeToggleClickListener extends ClickToggleBase {

    final LoginDialog loginDialog;
    final View toggleView;

    AgreeToggleClickListener(LoginDialog loginDialog, View toggleView) {
        this.loginDialog = loginDialog;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        // Inverting isSelected means two clicks restore the starting state.
        toggleView.setSelected(!toggleView.isSelected());
    }
}
