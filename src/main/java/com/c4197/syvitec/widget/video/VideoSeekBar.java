/*
 * Seek bar whose progress track is drawn as a strip 2 dp high, centred vertically in the view.
 */
package com.c4197.syvitec.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.c4197.syvitec.utils.DensityUtils;

public class VideoSeekBar extends SeekBar {
    private int trackHeight = 0;


    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackHeight = DensityUtils.dip2px(context, 2.0f);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Bounds are set just before the base draw; a 40 px tall view with a 6 px track gets top
        // 17 and bottom 23.
        int top = (getHeight() - trackHeight) / 2;
        int right = (getWidth() - (getPaddingLeft() + getPaddingRight()));
        int bottom = trackHeight + top;
        getProgressDrawable().setBounds(0, top, right, bottom);
        super.onDraw(canvas);
    }
}
