/*
 * Runnable that scans the screenshot directory for .jpg files, wraps each one as a BannerItem and
 * hands the list to the activity's sort method; it changes no view itself.
 */
package com.c4197.syvitec.app;

import android.net.Uri;

import com.c4197.syvitec.utils.record.RecordFileUtils;
import com.syvitec.bean.BannerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ScreenShotLoader implements Runnable {

    final ScreenShotListActivity activity;

    ScreenShotLoader(ScreenShotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<BannerItem> sst = new ArrayList<>();
        File folder = new File(RecordFileUtils.getScreenshotDir());
        // A missing folder or a null listing yields an empty list, which is still passed on for
        // sorting.
        if (folder.exists() && folder.listFiles() != null) {
            for (File file : folder.listFiles()) {
                // The suffix match is case-sensitive, so a file ending in .JPG is skipped.
                if (file.getName().endsWith(".jpg")) {
                    // BannerItem fields are reused: title holds the file name, endTime the size in
                    // bytes, label the absolute path removed by ScreenShotDeleteClick, startTime
                    // the modification time used for newest-first sorting, and subtitle a file
                    // URI.
                    BannerItem item = new BannerItem();
                    item.title = file.getName();
                    item.endTime = file.length();
                    item.label = file.getAbsolutePath();
                    item.startTime = file.lastModified();
                    item.subtitle = Uri.fromFile(file).toString();
                    sst.add(item);
                }
            }
        }
        activity.sort(sst);
    }
}
