/*
 * Keeps the register dialog's tabs and selection indicator in step with the pager. Only page
 * selection is acted on.
 */
package com.syvitec.dialog;

import android.support.v4.view.ViewPager;

class RegisterPageChangeListener implements ViewPager.OnPageChangeListener {

    final FastRegisterDialog dialog;

    RegisterPageChangeListener(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        dialog.switchTab(position == 0);
        dialog.selectedView.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
