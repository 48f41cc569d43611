/*
 * Runnable that appends a batch of screenshot items to the activity's list, refreshes the adapter,
 * and shows the list or the empty view depending on the total.
 */
package com.c4197.syvitec.app;

import com.syvitec.bean.BannerItem;

import java.util.List;

final class ScreenShotRefresh implements Runnable {

    final ScreenShotListActivity activity;
    final List<BannerItem> items;

    ScreenShotRefresh(ScreenShotListActivity activity, List<BannerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        // Items are appended and existing entries stay, so running this twice with the same items
        // lists them twice.
        activity.screenShots.addAll(items);
        activity.adapter.notifyDataSetChanged();
        if (!activity.screenShots.isEmpty()) {
            activity.showList();
        } else {
            activity.showEmpty();
        }
    }
}
