package com.c4197.syvitec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 一直转圈的图标（加载中），每帧转一点后重画
 */
public class RotateIcon extends ImageView {
    private static final long FRAME_DELAY = 16;
    private static final float DEGREES_PER_FRAME = 6f;

    private final Runnable mRedrawTask = new RotateIconRedrawTask(this);
    private float mDegrees;
    private boolean mRunning;

    public RotateIcon(Context context) {
        super(context);
    }

    public RotateIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    final void postNextFrame() {
        if (mRunning) {
            mDegrees = (mDegrees + DEGREES_PER_FRAME) % 360;
            postDelayed(mRedrawTask, FRAME_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRunning = true;
        postNextFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        removeCallbacks(mRedrawTask);
        super.onDetachedFromWindow();
    }
}
