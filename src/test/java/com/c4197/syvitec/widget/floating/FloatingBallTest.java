package com.c4197.syvitec.widget.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.c4197.ccsdk.OnPrivacyAgreementListener;
import com.c4197.syvitec.app.RequestSRCPerActivity;
import com.c4197.syvitec.app.RequestScreenshotActivity;
import com.c4197.syvitec.observer.RemainGameTimeDispatcher;
import com.c4197.syvitec.sdk.FwHelper;
import com.c4197.syvitec.sdk.FwManager;
import com.c4197.syvitec.widget.StrokeTextView;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.syvitec.dialog.LoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import standin.server.PlatformServer;
import testsupport.FreshSdk;

/**
 * The floating ball as the game shows it: SyviTecSdk.showFloating, its menu (FWMainMenu), the record toolbar, drag and dismiss.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingBallTest {
    private PlatformServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SyviTecSdk.getInstance().onCreate(game);
    }

    @After
    public void tearDown() {
        SyviTecSdk.getInstance().dismissFloating(game);
        server.stop();
    }

    private void show() {
        SyviTecSdk.getInstance().showFloating(game);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View window(int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.getParent() != null && v.findViewById(id) != null) {
                return v;
            }
        }
        return null;
    }

    private void click(int id) {
        window(id).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ballOpensTheMenuTheRecordToolbarAndBackAndHidesAndDismisses() {
        show();
        assertNotNull(window(R.id.c4197_lion_layout_floating_icon));

        click(R.id.c4197_lion_layout_floating_icon);
        assertNull(window(R.id.c4197_lion_layout_floating_icon));
        assertNotNull(window(R.id.c4197_lion_layout_floating_main_record));

        click(R.id.c4197_lion_layout_floating_main_record);
        assertNull(window(R.id.c4197_lion_layout_floating_main_record));
        assertNotNull(window(R.id.c4197_lion_layout_floating_record_record));

        // the toolbar's ball goes back to the menu, a touch outside the menu back to the ball
        click(R.id.c4197_lion_layout_floating_record_icon);
        View menu = window(R.id.c4197_lion_layout_floating_main_record);
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertNull(window(R.id.c4197_lion_layout_floating_main_record));
        View ball = window(R.id.c4197_lion_layout_floating_icon);

        SyviTecSdk.getInstance().hideFloatingContentView();
        assertEquals(View.GONE, ball.getVisibility());
        SyviTecSdk.getInstance().showFloatingContentView();
        assertEquals(View.VISIBLE, ball.getVisibility());

        SyviTecSdk.getInstance().dismissFloating(game);
        assertNull(window(R.id.c4197_lion_layout_floating_icon));
    }

    @Test
    public void aDraggedBallSnapsToTheNearestEdgeAndComesBackThere() {
        show();
        View ball = window(R.id.c4197_lion_layout_floating_icon);
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 160, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 260, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 290, 260, 0));

        int right = game.getResources().getDisplayMetrics().widthPixels - ball.getWidth();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) ball.getLayoutParams();
        assertEquals(right, lp.x);
        assertEquals(250, lp.y);

        SyviTecSdk.getInstance().dismissFloating(game);
        show();
        lp = (WindowManager.LayoutParams) window(R.id.c4197_lion_layout_floating_icon).getLayoutParams();
        assertEquals(right, lp.x);
        assertEquals(250, lp.y);
    }

    @Test
    public void recordAndScreenshotAskForConsentAndARefusalOrAFailedStartGoesBackToTheBall() {
        show();
        click(R.id.c4197_lion_layout_floating_icon);
        click(R.id.c4197_lion_layout_floating_main_record);
        click(R.id.c4197_lion_layout_floating_record_record);

        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            if (result == Activity.RESULT_OK) {
                click(R.id.c4197_lion_layout_floating_icon);
                click(R.id.c4197_lion_layout_floating_main_record);
                click(R.id.c4197_lion_layout_floating_record_record);
            }
            Intent next = shadowOf(game).getNextStartedActivity();
            assertEquals(RequestSRCPerActivity.class.getName(), next.getComponent().getClassName());
            RequestSRCPerActivity consent = Robolectric.buildActivity(RequestSRCPerActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult ask = shadowOf(consent).getNextStartedActivityForResult();
            assertEquals(1, ask.requestCode);
            // the device's consent dialog answers; under Robolectric there is no projection behind an OK
            shadowOf(consent).receiveResult(ask.intent, result, result == Activity.RESULT_OK ? new Intent() : null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(true, consent.isFinishing());
            assertNotNull(window(R.id.c4197_lion_layout_floating_icon));
            assertNull(window(R.id.c4197_lion_layout_floating_record_record));
        }
        assertEquals(game.getString(R.string.c4197_lion_toast_video_fail), ShadowToast.getTextOfLatestToast());

        // a screenshot asks for its own consent, once the storage is there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.c4197_lion_layout_floating_icon);
        click(R.id.c4197_lion_layout_floating_main_record);
        click(R.id.c4197_lion_layout_floating_record_screen_shot);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(RequestScreenshotActivity.class.getName(), next.getComponent().getClassName());
        RequestScreenshotActivity consent = Robolectric.buildActivity(RequestScreenshotActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(consent).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aGrantedRecordingCountsStopsOnTheSecondTapAndSavesWithANotification() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        show();
        click(R.id.c4197_lion_layout_floating_icon);
        click(R.id.c4197_lion_layout_floating_main_record);
        click(R.id.c4197_lion_layout_floating_record_record);
        RequestSRCPerActivity consent = Robolectric.buildActivity(RequestSRCPerActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the device's consent hands back its projection
        Intent granted = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new DeviceProjection().asBinder());
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivityForResult().intent, Activity.RESULT_OK, granted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        click(R.id.c4197_lion_layout_floating_icon);
        assertEquals("00:03", ((TextView) window(R.id.c4197_lion_layout_floating_record_record).findViewById(R.id.c4197_lion_layout_floating_record_record)).getText().toString());
        click(R.id.c4197_lion_layout_floating_record_record);
        assertNotNull(window(R.id.c4197_lion_layout_floating_icon));
        assertEquals(true, ShadowToast.getTextOfLatestToast().endsWith(".mp4"));
        NotificationManager nm = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Intent open = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("video", open.getStringExtra("type"));
    }

    @Test
    public void beforeLoginTheBallThatAClosedLoginLeavesOpensTheLoginAgain() {
        agree();
        SyviTecSdk.getInstance().init(game);
        closedLoginThenTheBallOpensItAgain();
    }

    @Test
    public void aGameActivityMadeAgainAfterTheAgreementStillOpensTheLoginFromTheBall() {
        agree();
        SyviTecSdk.getInstance().init(game);
        SyviTecSdk.getInstance().onDestroy(game);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SyviTecSdk.getInstance().onCreate(game);
        SyviTecSdk.getInstance().init(game);
        closedLoginThenTheBallOpensItAgain();
    }

    private void closedLoginThenTheBallOpensItAgain() {
        SyviTecSdk.getInstance().login(game, false, null);
        Dialog login = awaitLoginDialog(null);
        login.findViewById(R.id.c4197_lion_dlg_login_close).performClick();
        assertFalse(login.isShowing());

        click(R.id.c4197_lion_layout_floating_icon);
        Dialog again = awaitLoginDialog(login);
        assertEquals(true, again.isShowing());
        assertNull(window(R.id.c4197_lion_layout_floating_icon));
    }

    private void agree() {
        SyviTecSdk.getInstance().showDlgPrivacyAgreement(game, new OnPrivacyAgreementListener() {
            public void onAgree() {
            }

            public void onDisagree() {
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_sure).performClick();
    }

    /** a new login dialog; the one-key login's wait in between runs on the clock */
    private Dialog awaitLoginDialog(Dialog before) {
        for (int i = 0; i < 200; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof LoginDialog && d != before) {
                return d;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        throw new AssertionError("no login dialog: " + ShadowDialog.getLatestDialog());
    }

    /** the projection the device's consent hands back */
    static class DeviceProjection extends IMediaProjection.Stub {
        public void start(IMediaProjectionCallback c) {}
        public void stop() {}
        public boolean canProjectAudio() { return false; }
        public boolean canProjectVideo() { return true; }
        public boolean canProjectSecureVideo() { return false; }
        public int applyVirtualDisplayFlags(int flags) { return flags; }
        public void registerCallback(IMediaProjectionCallback c) {}
        public void unregisterCallback(IMediaProjectionCallback c) {}
        public android.app.ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
        public int getTaskId() { return -1; }
        public void setLaunchCookie(android.app.ActivityOptions.LaunchCookie c) {}
        public void setTaskId(int id) {}
        public boolean isValid() { return true; }
        public void notifyVirtualDisplayCreated(int id) {}
    }

    @Test
    public void realNameAndRemainingTimeBubblesFollowTheBallAndCountDown() {
        show();
        FwManager fw = FwHelper.getInstance().getFwManager();
        fw.showFWAuthentication(game);
        View ball = window(R.id.c4197_lion_layout_floating_icon);
        View auth = window(R.id.c4197_lion_layout_floating_auth);
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 160, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 30, 300, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 30, 300, 0));
        int ballY = ((WindowManager.LayoutParams) ball.getLayoutParams()).y;
        assertEquals(ballY - ball.getMeasuredHeight() / 2, ((WindowManager.LayoutParams) auth.getLayoutParams()).y);

        // the anti-addiction countdown swaps the real-name bubble for the remaining time
        fw.closeFWAuthentication();
        fw.showFWRemainGameTime(game);
        assertNull(window(R.id.c4197_lion_layout_floating_auth));
        RemainGameTimeDispatcher.getInstance().onRemainGameTimeCountDown(300);
        StrokeTextView time = (StrokeTextView) window(R.id.c4197_lion_layout_floating_remain_game_time)
                .findViewById(R.id.c4197_lion_layout_floating_remain_game_time);
        assertEquals(String.format(game.getString(R.string.c4197_lion_text_fw_remain_game_time), "05:00"), time.getText().toString());
        View remain = window(R.id.c4197_lion_layout_floating_remain_game_time);
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 30, 300, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_MOVE, 30, 200, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 30, 200, 0));
        ballY = ((WindowManager.LayoutParams) ball.getLayoutParams()).y;
        assertEquals(ballY - ball.getMeasuredHeight() / 2, ((WindowManager.LayoutParams) remain.getLayoutParams()).y);
    }
}
