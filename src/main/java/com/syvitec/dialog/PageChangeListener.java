/*
 * Keeps LoginDialog's current index and tab display in step with the page the ViewPager selects;
 * scroll events are ignored.
 */
package com.syvitec.dialog;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final LoginDialog loginDialog;

    PageChangeListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, as ViewPager reports it.
        loginDialog.currentIndex = position;
        loginDialog.updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
