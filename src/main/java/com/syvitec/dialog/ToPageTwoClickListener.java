/*
 * Moves the login dialog's ViewPager to page index 2, counting from zero, on each click.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * 切换到索引为2的页面
 */
class ToPageTwoClickListener implements View.OnClickListener {

    final LoginDialog loginDialog;

    ToPageTwoClickListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        loginDialog.viewPager.setCurrentItem(2);
    }
}
