/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each page object is the list's view
 * itself, so instantiateItem adds that view to the container and returns it, and destroyItem
 * removes the same view again.
 */
package com.c4197.syvitec.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List items;

    public BannerPagerAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page objects are the views from the list, so an identity comparison is enough to match
        // them.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) items.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) items.get(position));
        return items.get(position);
    }
}
