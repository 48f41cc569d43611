package com.c4197.syvitec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;

import com.c4197.syvitec.receivers.ClickNotificationReceiver;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.record.RecordFileUtils;
import com.syvitec.bean.BannerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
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
        // as on a device, the public Movies / Pictures folders lie under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void tearDown() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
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

    @Test
    public void sharedAndPlayedFilesReachTheOtherAppAsContentItCanRead() throws Exception {
        // as Android 7+ does for an app targeting 24+: a file:// URI handed to another app throws
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        shadowOf(app).checkActivities(false); // the device's chooser and player
        File video = save(RecordFileUtils.getRecordDir(), "20261210_221000.mp4");
        VideoRecordListActivity videos = Robolectric.buildActivity(VideoRecordListActivity.class, notificationClick("video")).setup().get();
        awaitList(videos.videoList);
        View row = row(videos);
        row.findViewById(R.id.c4197_lion_activity_user_local_video_item_post).performClick();
        Intent share = shadowOf(videos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertReadable(share, (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM), video, "video/mp4");
        row.findViewById(R.id.c4197_lion_activity_user_local_video_item_icon).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertReadable(play, play.getData(), video, "video/mp4");

        File shot = save(RecordFileUtils.getScreenshotDir(), "20261210_221500.jpg");
        ScreenShotListActivity shots = Robolectric.buildActivity(ScreenShotListActivity.class, notificationClick("image")).setup().get();
        awaitList(shots.screenShots);
        row(shots).findViewById(R.id.c4197_lion_activity_user_screen_shot_item_share).performClick();
        share = shadowOf(shots).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertReadable(share, (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM), shot, "image/jpeg");
    }

    private static View row(android.app.Activity list) {
        ListView listView = (ListView) list.findViewById(R.id.c4197_lion_layout_listview);
        return listView.getAdapter().getView(0, null, listView);
    }

    /** the receiving app, holding the intent's read grant, opens the URI and asks its type, name and size */
    private void assertReadable(Intent intent, Uri uri, File file, String type) throws Exception {
        assertEquals("content", uri.getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        InputStream in = app.getContentResolver().openInputStream(uri);
        assertEquals(1, in.read());
        in.close();
        assertEquals(type, app.getContentResolver().getType(uri));
        Cursor cursor = app.getContentResolver().query(uri, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(file.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        cursor.close();
    }
}
