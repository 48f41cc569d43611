/*
 * Click handler that removes a recorded video: it closes the dialog, deletes the file at the
 * item's label path, drops the item from the list and refreshes the adapter.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.BannerItem;

import java.io.File;

class DeleteVideoClick implements View.OnClickListener {

    final VideoRecordListActivity activity;
    final BannerItem videoRecord;

    DeleteVideoClick(VideoRecordListActivity listActivity, BannerItem record) {
        activity = listActivity;
        videoRecord = record;
    }

    @Override
    public void onClick(View v) {

                activity.dismissDialog();
                File file = new File(videoRecord.label);
                file.delete();
                activity.videoList.remove(videoRecord);
                activity.adapter.notifyDataSetChanged();
                // Once the last video is removed, the screen switches to its empty state.
                if (activity.videoList.isEmpty()) {
                    activity.showNoData();
                }

    }
}
