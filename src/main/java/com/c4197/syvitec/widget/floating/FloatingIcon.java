/*
 * ImageView that paints a blinking recording badge in its top-right corner while
 * RecordStateManager reports a running recording. Each draw toggles the badge alpha and schedules
 * the next invalidate 400 ms later, so the loop runs until onStopRecord clears mRecording. The
 * constructor registers with the singleton, so onDestroy must be called to unregister and drop
 * pending redraws.
 */
package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.c4197.syvitec.observer.RecordStateListener;
import com.c4197.syvitec.observer.RecordStateManager;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.HandlerUtils;

public class FloatingIcon extends ImageView implements RecordStateListener {
    /**
     * Alternating alpha values on the Drawable 0–255 scale.
     */
    private static final int ALPHA_FULL = 250;
    private static final int ALPHA_LIGHT = 125;
    private Drawable mRedIcon;
    private boolean mRecording;
    private boolean mAlphaFull;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public FloatingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRedIcon = getResources().getDrawable(R.drawable.c4197_lion_floating_mark_screen_recording_b);
        RecordStateManager.getInstance().addListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRecording && mRedIcon != null) {
            // Badge keeps its intrinsic size, aligned to the view's right and top edges.
            int left = getWidth() - mRedIcon.getIntrinsicWidth();
            int right = left + mRedIcon.getIntrinsicWidth();
            int top = 0;
            int bottom = top + mRedIcon.getIntrinsicHeight();
            mRedIcon.setBounds(left, top, right, bottom);
            mRedIcon.setAlpha(mAlphaFull ? ALPHA_FULL : ALPHA_LIGHT);
            mRedIcon.draw(canvas);
            // Flip and reschedule, so the next draw uses the other alpha.
            mAlphaFull = !mAlphaFull;
            postDelayed(400);
        }
    }

    @Override
    public void onStartRecord() {
        mRecording = true;
        mAlphaFull = true;
        // Immediate redraw starts the blink loop with full alpha.
        postDelayed(0);
    }

    @Override
    public void onStopRecord() {
        mRecording = false;
        mAlphaFull = true;
        // One last redraw with mRecording false paints the icon without the badge, ending the
        // loop.
        postDelayed(0);
    }

    private void postDelayed(long delayMillis) {
        // Clearing before posting keeps at most one pending invalidate.
        HandlerUtils.removeAll(mHandler);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };
        HandlerUtils.postDelayed(mHandler, r, delayMillis);
    }

    public void onDestroy() {
        RecordStateManager.getInstance().removeListener(this);
        HandlerUtils.removeAll(mHandler);
    }
}
