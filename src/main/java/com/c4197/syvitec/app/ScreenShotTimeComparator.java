/*
 * Comparator that orders screenshot items by startTime, the file modification time, with the
 * newest first.
 */
package com.c4197.syvitec.app;

import com.syvitec.bean.BannerItem;

import java.util.Comparator;

final class ScreenShotTimeComparator implements Comparator<BannerItem> {

    final ScreenShotListActivity activity;

    ScreenShotTimeComparator(ScreenShotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(BannerItem bannerItem, BannerItem bannerItem1) {
        return compareItems(bannerItem, bannerItem1);
    }

    // Newest first
    public int compareItems(BannerItem info1, BannerItem info2) {
        // Returns 1 when the second item is newer, so times 100 and 200 sort as 200 then 100;
        // equal times give 0.
        return info2.startTime > info1.startTime ? 1 : (info2.startTime == info1.startTime) ? 0 : -1;
    }
}
