/*
 * Video controller overlay that wires its inflated title, buttons, seek bar and time labels to
 * listeners and keeps them in step with a VideoPlayerControl. show makes the controls visible and
 * queues message 2, which refreshes progress and reschedules itself while shown and not seeking.
 * After a non-zero timeout it also queues message 1, which hides them, and handleMessage
 * dispatches both. The full-screen flag decides which parts setVisibility reveals, where touches
 * go and, with videoLandscape, which orientation is requested. onActivityDestroy drops queued
 * messages and releases the handler, views, listeners and player control.
 */
package com.c4197.syvitec.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LayoutMessageHandler;
import com.c4197.pay.sdk.community.R;

import java.util.Locale;

public class MediaController extends RelativeLayout implements ActivityDestroyable {
    private boolean fullScreen;
    private ImageView rotateView;
    private View controlLayout;
    private ImageButton backButton;
    private ImageButton pauseButton;
    private ImageButton bottomRotateButton;
    private ImageButton landscapeButton;
    private View titleLayout;
    private View screenLayout;
    private SeekBar seekBar;
    private TextView totalTimeView;
    private TextView titleView;
    private boolean showing;
    private Activity mActivity;
    private boolean videoLandscape;
    long totalDuration;
    boolean seeking;
    ImageView screenOffView;
    boolean screenOff;
    VideoPlayerControl playerControl;
    TextView currentTimeView;
    private Handler mHandler;
    boolean instantSeeking = true;
    private View.OnClickListener pauseClickListener = new ShowControlsClickListener(this);
    private View.OnClickListener rotateClickListener = new RotateClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only an Activity context is kept; any other leaves mActivity null, and
        // setOnFullScreenClick then changes neither the orientation nor the full-screen flag.
        try {
            mActivity = (Activity) context;
        } catch (Exception e) {
        }
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews(this);
    }

    private void initViews(View view) {
        // The handler exists only once inflation finishes, so show and hide before then send or
        // remove no messages.
        mHandler = new LayoutMessageHandler(this);

        titleView = view.findViewById(R.id.c4197_lion_layout_media_controller_title);
        backButton = view.findViewById(R.id.c4197_lion_layout_media_controller_back);
        if (backButton != null) {
            backButton.setOnClickListener(new BackButtonListener(this));
        }

        pauseButton = view.findViewById(R.id.c4197_lion_layout_media_controller_bottom_pause);
        if (pauseButton != null) {
            pauseButton.setOnClickListener(pauseClickListener);
        }

        seekBar = view.findViewById(R.id.c4197_lion_layout_media_controller_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekListener);
            seekBar.setThumbOffset(1);
            // With max 1000 the seek bar counts thousandths of the duration, the scale
            // updateProgress writes in.
            seekBar.setMax(1000);
        }

        totalTimeView = view.findViewById(R.id.c4197_lion_layout_media_controller_time_total);
        currentTimeView = view.findViewById(R.id.c4197_lion_layout_media_controller_time_current);

        landscapeButton = view.findViewById(R.id.c4197_lion_layout_media_controller_tolandscape);
        if (landscapeButton != null) {
            landscapeButton.setOnClickListener(new FullScreenClickListener(this));
        }

        rotateView = view.findViewById(R.id.c4197_lion_layout_media_controller_rotate);
        if (rotateView != null) {
            rotateView.setOnClickListener(rotateClickListener);
        }

        bottomRotateButton = view.findViewById(R.id.c4197_lion_layout_media_controller_bottom_rotate);
        if (bottomRotateButton != null) {
            bottomRotateButton.setOnClickListener(rotateClickListener);
        }

        screenOffView = view.findViewById(R.id.c4197_lion_layout_media_controller_screen_off);
        if (screenOffView != null) {
            screenOffView.setOnClickListener(new LockClickListener(this));
            screenOff = false;
        }

        titleLayout = view.findViewById(R.id.c4197_lion_layout_media_controller_title_layout);
        controlLayout = view.findViewById(R.id.c4197_lion_layout_media_controller_control_layout);
        screenLayout = view.findViewById(R.id.c4197_lion_layout_media_controller_screen_layout);

        setVisibility(VISIBLE);
    }

    /**
     * Leaving full screen requests portrait; entering requests landscape only for a landscape
     * video, otherwise stays portrait but still sets the full-screen flag.
     */
    public void setOnFullScreenClick() {
        if (isFullScreen()) {
            if (playerControl != null) {
                playerControl.canSeek();
            }
            if (mActivity != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullScreen(false);
            }
        } else {
            if (mActivity != null) {
                if (videoLandscape) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                setFullScreen(true);
            }
        }
    }

    public void setMeidaControllerAction(VideoPlayerControl control) {
        // The pause button's selected state is synced to the new control right away.
        playerControl = control;
        updatePauseState();
    }

    public void setInstantSeeking(boolean enabled) {
        instantSeeking = enabled;
    }

    public void setVideoLandscape(boolean isLandscape) {
        videoLandscape = isLandscape;
        // Portrait videos hide the screen-off control.
        if (!isLandscape) {
            screenOffView.setVisibility(GONE);
        }
    }

    public boolean isVideoLandscape() {
        return videoLandscape;
    }

    public boolean isScreenOff() {
        return screenOff;
    }

    public void show() {
        // Shows the controls for 3000 ms before message 1 hides them.
        show(3000);
    }

    public void setVideoTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void updatePauseEnabled() {
        try {
            if (playerControl != null && !playerControl.canPause() && pauseButton != null) {
                // Only ever disables: a player that can pause does not re-enable a button disabled
                // earlier, and an IncompatibleClassChangeError from canPause is ignored.
                pauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError e) {
        }
    }

    public void show(int timeout) {
        // Focus and pause-button enabling happen only on the change from hidden to shown.
        if (!showing) {
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            updatePauseEnabled();

            showing = true;
        }

        setVisibility(VISIBLE);
        updatePauseState();
        // Message 2 starts the progress loop at once. A non-zero timeout replaces any pending hide
        // message, so repeated calls extend the time shown, while 0 adds no new hide message.
        sendEmptyMessageDelayed(2, 0L);

        if (timeout != 0) {
            removeMessages(1);
            sendEmptyMessageDelayed(1, timeout);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        // Only the progress message is removed; a pending hide message stays queued and later runs
        // hide again, which returns early since showing is already false.
        if (showing) {
            try {
                if (mHandler != null) {
                    mHandler.removeMessages(2);
                }
                setVisibility(GONE);
            } catch (IllegalArgumentException e) {
            }
            showing = false;
        }
    }

    // Message 1 hides the controller, message 2 refreshes the progress once a second
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                hide();
                break;
            case 2:
                // The next refresh is timed to the next whole second of playback: at position
                // 12,345 ms the delay is 1000 - 345 = 655 ms. The loop ends once seeking starts or
                // the controller is hidden.
                long position = updateProgress();
                if (!seeking && showing) {
                    Message message = HandlerUtils.obtainMessage(2, 0, 0);
                    HandlerUtils.sendMessageDelayed(mHandler, message, 1000L - (position % 1000L));
                    updatePauseState();
                }
                break;
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // The flag is set before show so that setVisibility chooses the full-screen set of parts.
        landscapeButton.setSelected(fullScreen);
        show();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private long updateProgress() {
        // While seeking nothing is updated and 0 is returned.
        if (playerControl == null || seeking) {
            return 0;
        }

        int position = playerControl.getCurrentPosition();
        int duration = playerControl.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // Long arithmetic keeps 1000 * position from overflowing int; 30,000 ms of 120,000
                // ms gives 250. A zero or negative duration leaves the primary progress unchanged.
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = playerControl.getCurrentBufferPercentage();
            // Buffer percent is scaled to the 0 to 1000 range: 40 percent gives 400.
            seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
        }

        totalDuration = duration;

        if (totalTimeView != null) {
            totalTimeView.setText(formatTime(totalDuration));
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(position));
        }

        return position;
    }

    static String formatTime(long timeMillis) {
        // Milliseconds are dropped and whole seconds split into fields: 3,725,000 ms gives
        // 01:02:05, and 65,000 ms gives 01:05 with no hours part.
        int totalSeconds = (int) (timeMillis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // super.setVisibility is not called, so the controller itself keeps its visibility and
        // only its parts change. Title and screen layouts appear only in full screen, the bottom
        // rotate button only outside it, and the control layout always follows the argument.
        if (titleLayout != null) {
            titleLayout.setVisibility(fullScreen ? visibility : GONE);
        }
        if (controlLayout != null) {
            controlLayout.setVisibility(visibility);
        }
        if (screenLayout != null) {
            screenLayout.setVisibility(fullScreen ? visibility : GONE);
        }
        if (bottomRotateButton != null) {
            bottomRotateButton.setVisibility(fullScreen ? GONE : visibility);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In full screen touches go to the player control, whose result decides consumption;
        // otherwise a touch only shows the controls and is not consumed.
        if (playerControl != null && isFullScreen()) {
            return playerControl.interceptTouch(event);
        }
        show();
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(3000);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Play/pause keys act once per press, on the first ACTION_DOWN without repeats, but both
        // down and up events are consumed.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                togglePlayPause();
                show(3000);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Stop pauses without stopping, and back or menu just hide the controls; all three are
            // consumed.
            if (playerControl.isPlaying()) {
                playerControl.pause();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide();
            return true;
        } else {
            show(3000);
            return super.dispatchKeyEvent(event);
        }
    }

    private void updatePauseState() {
        // The selected state mirrors isPlaying.
        if (pauseButton != null && playerControl != null) {
            pauseButton.setSelected(playerControl.isPlaying());
        }
    }

    /**
     * Starting also shows the controls for 3000 ms; pausing leaves the current hide timeout as it
     * is.
     */
    final void togglePlayPause() {
        if (playerControl.isPlaying()) {
            playerControl.pause();
        } else {
            playerControl.start();
            show(3000);
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        // Runs after enabling, so a player that cannot pause has its pause button disabled again.
        updatePauseEnabled();
        super.setEnabled(enabled);
    }

    /**
     * The null check matters after onActivityDestroy, which clears the handler.
     */
    final void sendEmptyMessageDelayed(int what, long delayMillis) {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    final void removeMessages(int what) {
        if (mHandler != null) {
            mHandler.removeMessages(what);
        }
    }

    public void hideLandscapeButton() {
        if (landscapeButton != null) {
            landscapeButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onActivityDestroy() {
        if (mHandler != null) {
            // All queued hide and progress messages are dropped first so none runs against the
            // views released below.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        playerControl = null;
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (landscapeButton != null) {
            landscapeButton.setOnClickListener(null);
            landscapeButton = null;
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(null);
            pauseButton = null;
        }
        if (bottomRotateButton != null) {
            bottomRotateButton.setOnClickListener(null);
            bottomRotateButton = null;
        }
        screenLayout = null;
        if (screenOffView != null) {
            screenOffView.setOnClickListener(null);
            screenOffView = null;
        }
        if (rotateView != null) {
            rotateView.setOnClickListener(null);
            rotateView = null;
        }
        titleLayout = null;
        titleView = null;
        controlLayout = null;
        currentTimeView = null;
        totalTimeView = null;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        playerControl = null;
        pauseClickListener = null;
        rotateClickListener = null;
        seekListener = null;
        mActivity = null;
    }
}
