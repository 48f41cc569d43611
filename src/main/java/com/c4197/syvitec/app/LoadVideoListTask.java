/*
 * Runnable that scans the recording directory for .mp4 files, wraps each one in a BannerItem and
 * hands the unsorted list to the activity to sort.
 */
package com.c4197.syvitec.app;

import com.syvitec.bean.BannerItem;
import com.c4197.syvitec.utils.FileUtils;
import com.c4197.syvitec.utils.record.RecordFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadVideoListTask implements Runnable {

    final VideoRecordListActivity activity;

    LoadVideoListTask(VideoRecordListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void run() {

        List videoList = new ArrayList();

        File recordDir = new File(RecordFileUtils.getRecordDir());

        // A missing directory or a null listing leaves the list empty, and that empty list still
        // reaches sort.
        if (recordDir.exists() && recordDir.listFiles() != null) {

            for (File file : recordDir.listFiles()) {

                if (file.getName().endsWith(".mp4")) {
                    BannerItem video = new BannerItem();
                    video.title = file.getName();
                    // The item fields are reused: endTime holds the size in bytes, startTime the
                    // last-modified time, label the absolute path and subtitle the display text.
                    video.endTime = file.length();
                    video.label = file.getAbsolutePath();
                    video.startTime = file.lastModified();
                    video.subtitle = FileUtils.getDisplayText(video.label);
                    videoList.add(video);
                }
            }
        }

        activity.sort(videoList);
    }
}
