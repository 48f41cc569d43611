package com.c4197.syvitec.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.c4197.pay.sdk.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * A community video subject plays in VideoViewEx: the XBFX player (handing on to MediaPlayer) prepares the stream
 * once the surface exists, starts, pauses, and the status layout shows replay at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewExTest {

    @Test
    public void videoPreparesOnTheSurfacePlaysPausesAndOffersReplayAtTheEnd() {
        String url = "http://127.0.0.1:1/subject/video.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 100));
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        page.setContentView(R.layout.c4197_lion_layout_video_view);
        VideoViewEx player = (VideoViewEx) page.findViewById(R.id.c4197_lion_layout_video_view);

        player.setVideoPath(url);
        player.setVideoTitle("subject");
        player.loadVideo();
        // the device makes the surface; the player opens the stream on it
        SurfaceView surface = (SurfaceView) player.videoView.renderView.getView();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, 0, 320, 200);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(player.isPlaying());
        assertEquals(5000, player.getDuration());

        player.pause();
        assertFalse(player.isPlaying());

        player.videoView.start();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, page.findViewById(R.id.c4197_lion_layout_media_status_replay_layout).getVisibility());
    }
}
