/*
 * Progress bar that draws its progress drawable as a 5dp strip centred vertically, by resetting
 * the drawable's bounds before each normal draw.
 */
package com.c4197.syvitec.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.c4197.syvitec.utils.DensityUtils;

public class CustomProgressBar extends ProgressBar {
    private int barHeight;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = DensityUtils.dip2px(context, 5.0f);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Integer division rounds down: a 40px view with a 15px strip gives top 12, so the strip
        // spans 12 to 27.
        int top = (getHeight() - barHeight) / 2;
        int width = getWidth() - (getPaddingLeft() + getPaddingRight());
        Drawable progressDrawable = getProgressDrawable();
        progressDrawable.setBounds(0, top, width, top + barHeight);
        super.onDraw(canvas);
    }
}
