package com.c4197.syvitec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.c4197.syvitec.receivers.ClickNotificationReceiver;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.record.RecordFileUtils;
import com.syvitec.bean.BannerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The saved-file notification opens the recordings / screenshots list (the market app being absent); the lists
 * show the saved files and delete them after the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordListsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
    }

    private static File save(String dir, String name) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        return file;
    }

    private Intent notificationClick(String type) {
        new ClickNotificationReceiver().onReceive(app, new Intent().putExtra("type", type));
        return shadowOf(app).getNextStartedActivity();
    }

    /** the lists load on a thread and show after a delay */
    private static void awaitList(List list) throws Exception {
        for (int i = 0; i < 50 && list.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        }
    }

    @Test
    public void recordingsListShowsTheSavedVideoAndDeletesIt() throws Exception {
        File video = save(RecordFileUtils.getRecordDir(), "20261210_220000.mp4");
        Intent open = notificationClick("video");
        assertEquals(VideoRecordListActivity.class.getName(), open.getComponent().getClassName());

        VideoRecordListActivity list = Robolectric.buildActivity(VideoRecordListActivity.class, open).setup().get();
        awaitList(list.videoList);
        assertEquals(1, list.videoList.size());
        BannerItem item = (BannerItem) list.videoList.get(0);
        assertEquals(video.getAbsolutePath(), item.label);

        list.onDelete(item);
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_sure).performClick();
        assertFalse(video.exists());
        assertEquals(0, list.videoList.size());
    }

    @Test
    public void screenshotsListShowsTheSavedPictureOpensItAndDeletesIt() throws Exception {
        File shot = save(RecordFileUtils.getScreenshotDir(), "20261210_220500.jpg");
        Intent open = notificationClick("image");
        assertEquals(ScreenShotListActivity.class.getName(), open.getComponent().getClassName());

        ScreenShotListActivity list = Robolectric.buildActivity(ScreenShotListActivity.class, open).setup().get();
        awaitList(list.screenShots);
        assertEquals(1, list.screenShots.size());
        BannerItem item = list.screenShots.get(0);

        list.onSee(item);
        Intent see = shadowOf(list).getNextStartedActivity();
        assertEquals(MyScreenshotDetailActivity.class.getName(), see.getComponent().getClassName());
        assertEquals("file://" + shot.getAbsolutePath(), see.getStringExtra("url"));
        Robolectric.buildActivity(MyScreenshotDetailActivity.class, see).setup();

        list.onDelete(item);
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_sure).performClick();
        assertFalse(shot.exists());
        assertEquals(0, list.screenShots.size());
    }
}
