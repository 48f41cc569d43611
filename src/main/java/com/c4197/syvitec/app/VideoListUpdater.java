/*
 * Runnable that appends loaded records to the activity's video list, refreshes the adapter, then
 * hides the loading view or shows the empty state.
 */
package com.c4197.syvitec.app;

import java.util.List;

class VideoListUpdater implements Runnable {

    final VideoRecordListActivity activity;
    final List records;

    VideoListUpdater(VideoRecordListActivity listActivity, List list) {
        activity = listActivity;
        records = list;
    }

    @Override
    public void run() {
        activity.videoList.addAll(records);
        activity.adapter.notifyDataSetChanged();
        if (!activity.videoList.isEmpty()) {
            activity.hideLoading();
        } else {
            activity.showNoData();
        }
    }
}
