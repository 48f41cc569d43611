/*
 * Background thread that generates and loads video thumbnails for items queued by the list
 * activity. The enqueue method and the loop share a LinkedList, guarded by synchronizing on it.
 * The loop drains it newest entry first, marks each drained item checked, and sleeps 100 ms
 * between passes.
 */
package com.c4197.syvitec.app;

import com.syvitec.bean.BannerItem;

import java.util.LinkedList;

/*
 * 生成缩略图
 */

public class ThumbnailWorker extends Thread {

    final VideoRecordListActivity activity;
    private LinkedList pendingQueue;
    boolean running = true;

    public ThumbnailWorker(VideoRecordListActivity listActivity) {
        pendingQueue = new LinkedList();
        activity = listActivity;
    }

    public void enqueue(BannerItem video) {
        // Items already marked checked are not queued again.
        if (!video.checked) {
            synchronized (pendingQueue) {
                pendingQueue.add(video);
            }
        }
    }

    @Override
    public void run() {

        while (running) {
            while (!queueEmpty()) {
                BannerItem video;
                synchronized (pendingQueue) {
                    video = (BannerItem) this.pendingQueue.pollLast();
                }
                video.checked = true;
                // The thread ends as soon as the activity is finishing, leaving any queued items
                // unprocessed.
                if (this.activity.isFinishing()) {
                    return;
                }
                // Thumbnails are only made on API level 10 and above; below that, items are marked
                // checked without getting one.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                    this.activity.saveThumbnail(video.label, video.subtitle);
                    this.activity.loadThumbnail(video.iconView, String.valueOf(video.position), video.subtitle);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }

    private boolean queueEmpty() {
        synchronized (pendingQueue) {
            return pendingQueue.isEmpty();
        }
    }

}
