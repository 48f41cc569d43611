/*
 * Turns touch gestures on a full-screen player into seeking and volume changes, and briefly shows
 * feedback for them. handleTouch feeds events to a GestureDetectorCompat, which calls back into
 * this class. onDown records the starting position and volume, and the first onScroll fixes one
 * gesture mode for the whole touch. Later scroll or fling events then adjust a seek offset or the
 * music volume. The seek is only previewed while the finger moves and is sent through the
 * FullScreenPlayerControl when the touch ends, while delayed handler messages hide the feedback
 * views again.
 */
package com.c4197.syvitec.widget.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.GestureDetectorCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.AudioUtils;
import com.c4197.syvitec.utils.LayoutMessageHandler;
import com.c4197.pay.sdk.community.R;

import java.util.Formatter;
import java.util.Locale;

public class MediaSlidingLayout extends RelativeLayout implements GestureDetector.OnGestureListener, ActivityDestroyable {

    private View slidingLayout;
    private ProgressBar progressBar;
    private ImageView mIconImg;
    private TextView seekTimeText;
    /**
     * Mode for the current touch; it stays fixed from the first scroll event until resetGesture,
     * so a swipe that drifts diagonally keeps its first meaning.
     */
    private SwipeGesture gestureMode = SwipeGesture.NONE;
    private GestureDetectorCompat gestureDetector;

    //触摸屏控制相关
    private FullScreenPlayerControl action;
    private Handler mHandler;
    private StringBuilder timeBuilder;
    private Formatter formatter;

    /**
     * Position in milliseconds captured at onDown; seekDelta is a millisecond offset added to it,
     * so the seek target is their sum.
     */
    private int startPosition;
    private int startVolume;
    /**
     * Music stream maximum read once in initViews; setVolume clamps every index to 0..maxVolume.
     */
    private int maxVolume;
    private int seekDelta;

    public MediaSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews(this);
    }

    private void initViews(View view) {
        gestureDetector = new GestureDetectorCompat(getContext(), this);
        slidingLayout = view.findViewById(R.id.c4197_lion_layout_media_status_sliding_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.c4197_lion_layout_media_status_sliding_progressbar);
        mIconImg = (ImageView) view.findViewById(R.id.c4197_lion_layout_media_status_sliding_icon);
        seekTimeText = (TextView) view.findViewById(R.id.c4197_lion_layout_media_status_seeking_time);
        mHandler = new LayoutMessageHandler(this);
        timeBuilder = new StringBuilder();
        // The Formatter appends into timeBuilder, so formatTime must clear the builder before each
        // use or times would pile up.
        formatter = new Formatter(timeBuilder, Locale.getDefault());
        maxVolume = AudioUtils.getMaxVolume(getContext(), AudioManager.STREAM_MUSIC);
    }

    /**
     * Returns false without touching the detector when no control is set or the player is not full
     * screen, leaving the event to other handlers; otherwise it returns the detector's result,
     * which is true for a down event because onDown returns true.
     */
    public boolean handleTouch(MotionEvent event) {
        if (action == null || !action.isFullScreen()) {
            return false;
        }
        // This local int hides the control field of the same name, which is why the seek below
        // goes through this.action.
        int action = event.getAction();
        boolean result = gestureDetector.onTouchEvent(event);

        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if (gestureMode == SwipeGesture.SEEK) {
                if (this.action != null) {
                    // Dragging only previews the target; the real seek happens once, here, when
                    // the finger lifts or the touch is cancelled.
                    this.action.seekTo(startPosition + seekDelta);
                }

            }
            // Runs on every up or cancel so the next touch starts in NONE mode with zero offsets.
            resetGesture();
        }
        return result;
    }

    private void resetGesture() {
        gestureMode = SwipeGesture.NONE;
        startVolume = 0;
        startPosition = 0;
        seekDelta = 0;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Clears what a previous touch left and records position and volume as the baseline that
        // scroll deltas are measured from.
        resetGesture();
        startPosition = getCurrentPosition();
        startVolume = AudioUtils.getVolume(getContext(), AudioManager.STREAM_MUSIC);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (action != null) {
            // With VideoViewEx as the control, this shows or hides its media controller.
            action.toggleFullScreen();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isFullScreen()) {
            return false;
        }
        if (gestureMode == SwipeGesture.NONE) {
            // The first scroll decides the mode: mostly horizontal means seek; mostly vertical
            // means volume on the right half of the view and LIGHT on the left half.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                gestureMode = SwipeGesture.SEEK;
            } else {
                if (e1.getX() > getWidth() / 2) {
                    gestureMode = SwipeGesture.VOICE;
                } else {
                    gestureMode = SwipeGesture.LIGHT;
                }
            }
        }
        if (gestureMode == SwipeGesture.LIGHT) {

        } else if (gestureMode == SwipeGesture.VOICE) {
            int maxVolume = AudioUtils.getMaxVolume(getContext(), AudioManager.STREAM_ALARM);
            // An upward drag from the touch start gives a positive delta, scaled so a full view
            // height equals the maximum read just above; with height 1920 and maximum 15, dragging
            // up 640 px adds 5 steps to startVolume.
            int delta = (int) ((e1.getRawY() - e2.getRawY()) * maxVolume / getHeight());
            setVolume(startVolume + delta);
        } else if (gestureMode == SwipeGesture.SEEK) {
            // Recomputed from the start point on each event, not accumulated, so a full view width
            // equals 60 seconds; dragging 540 px right on a 1080 px view gives 30000 ms.
            seekDelta = (int) ((e2.getRawX() - e1.getRawX()) * 60000.0f / getWidth());
            applySeek();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (action != null) {
            action.toggleFullScreen();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!isFullScreen()) {
            return false;
        }
        // Flings need at least 1000 px/s; a fast vertical fling takes this branch even in seek
        // mode, so the horizontal branch is only reached when the vertical speed is lower.
        if (Math.abs(velocityY) >= 1000.0f) {
            if (gestureMode == SwipeGesture.LIGHT) {
            } else if (gestureMode == SwipeGesture.VOICE) {
                // In volume mode a fling moves the current music volume two steps, down when
                // velocityY is positive, which is a downward fling.
                int offset = 2;
                if (velocityY > 0) {
                    offset = (-offset);
                }
                int index = AudioUtils.getVolume(getContext(), AudioManager.STREAM_MUSIC);
                setVolume(index + offset);
            }
        } else if (Math.abs(velocityX) >= 1000.0f && gestureMode == SwipeGesture.SEEK) {
            // In seek mode a horizontal fling adds a further 60 seconds, in the fling direction,
            // to the offset built up by scrolling.
            int offset = 60 * 1000;
            if (velocityX < 0) {
                offset = -offset;
            }
            seekDelta += offset;
            applySeek();
        }
        return false;
    }

    private void setVolume(int index) {
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }
        AudioUtils.setVolume(getContext(), AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_PLAY_SOUND);
        showIndicator(index, maxVolume, R.drawable.c4197_lion_video_sound_big);
    }

    private void showIndicator(int value, int maxValue, int resId) {
        // Cancelling the pending hide and reposting it keeps the indicator visible while a gesture
        // goes on and hides it 1 s after the last update.
        mHandler.removeMessages(1);
        slidingLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(value);
        progressBar.setMax(maxValue);
        mIconImg.setImageResource(resId);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private void applySeek() {
        // The shown target is clamped to 0..getDuration(); a start of 10000 ms with an offset of
        // -30000 ms shows 00:00:00.
        int targetTime = startPosition + seekDelta;
        if (targetTime < 0) {
            targetTime = 0;
        } else if (targetTime > getDuration()) {
            targetTime = getDuration();
        }
        setCurrentTime(targetTime, getDuration());
    }


    public void setCurrentTime(int currentTime, int totalDuration) {
        // Uses the same restart-the-timer pattern as showIndicator with message 2, so the time
        // text hides 1 s after its last update; VideoViewEx also calls this during controller
        // seeks.
        mHandler.removeMessages(2);
        seekTimeText.setVisibility(View.VISIBLE);
        SpannableString begin = new SpannableString(formatTime(currentTime) + "/");
        begin.setSpan(new BackgroundColorSpan(0xFF1B855A), 0, begin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        seekTimeText.setText(begin.toString() + formatTime(totalDuration));
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }


    private String formatTime(int time) {
        // Milliseconds are cut to whole seconds and split into hours, minutes and seconds; 3725000
        // ms becomes 01:02:05.
        time /= 1000;
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;
        timeBuilder.setLength(0);
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * These helpers give 0 or false while no control is set, so gestures before wiring see an
     * empty timeline and no full screen.
     */
    private int getDuration() {
        int result = 0;
        if (action != null) {
            result = action.getDuration();
        }
        return result;
    }

    private int getCurrentPosition() {
        int result = 0;
        if (action != null) {
            result = action.getCurrentPosition();
        }
        return result;
    }

    private boolean isFullScreen() {
        boolean result = false;
        if (action != null) {
            result = action.isFullScreen();
        }
        return result;
    }

    public void setMediaSlidingLayoutAction(FullScreenPlayerControl action) {
        this.action = action;
    }

    @Override
    public void onActivityDestroy() {
        // Removing every pending message first stops a delayed hide from running against views
        // that are nulled below.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        progressBar = null;
        mIconImg = null;
        slidingLayout = null;
        seekTimeText = null;
        timeBuilder = null;
        formatter = null;
        gestureDetector = null;
    }

    public void handleMessage(Message msg) {
        // Codes 1 and 2 match the delayed hides posted by showIndicator and setCurrentTime.
        switch (msg.what) {
            // 隐藏声音和亮度控制界面
            case 1:
                slidingLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:// 隐藏时间界面
                seekTimeText.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
