/*
 * Orders video records newest first by startTime.
 */
package com.c4197.syvitec.app;

import com.syvitec.bean.BannerItem;

import java.util.Comparator;

class RecordTimeComparator implements Comparator {

    final VideoRecordListActivity activity;

    RecordTimeComparator(VideoRecordListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareRecords((BannerItem) o1, (BannerItem) o2);
    }

    public int compareRecords(BannerItem b1, BannerItem b2) {

        // A later b2 sorts before b1: b1 at 100 and b2 at 200 gives 1, so b2 comes first, while
        // equal times give 0.
        if (b2.startTime > b1.startTime) {
            return 1;
        }
        return (b2.startTime == b1.startTime) ? 0 : -1;
    }
}
