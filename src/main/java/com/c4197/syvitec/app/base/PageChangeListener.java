package com.c4197.syvitec.app.base;

import android.support.v4.view.ViewPager;

/*package*/ class PageChangeListener implements ViewPager.OnPageChangeListener {

    final BasePagerFragmentActivity activity;

    PageChangeListener(BasePagerFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
