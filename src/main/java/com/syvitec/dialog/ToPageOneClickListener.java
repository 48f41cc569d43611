/*
 * Moves the login dialog's ViewPager to page index 1, counting from zero, on each click.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * 切换到索引为1的页面
 */
class ToPageOneClickListener implements View.OnClickListener {

    final LoginDialog loginDialog;

    ToPageOneClickListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        loginDialog.viewPager.setCurrentItem(1);
    }
}
