/*
 * Dialog button that paints a thin color strip across its top after its text. The strip's bounds
 * are set in onLayout from the current width and a line dimension, and onDraw paints it while
 * hasLine is true.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

/**
 * 对话框按钮，可在顶部绘制一条分割线
 */
public class DlgBtnView extends TextView {

    protected boolean hasLine = true;
    private Drawable lineDrawable;

    public DlgBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A color resource loaded as a drawable fills whatever bounds it is given, here the line
        // strip.
        lineDrawable = getResources().getDrawable(R.color.c4197_lion_common_line);
    }

    public void setHasLine(boolean hasLine) {
        // Does not redraw; the change shows on the next draw.
        this.hasLine = hasLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasLine) {
            canvas.save();

            //绘制顶部分割线
            lineDrawable.draw(canvas);

            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int w = getWidth();
        int lineWidth = getResources().getDimensionPixelSize(R.dimen.c4197_lion_line);

        // Recomputed on every layout so the strip follows resizes; width 300 and a line size of 1
        // give a 300 by 1 strip at the top.
        lineDrawable.setBounds(0, 0, w, lineWidth);
    }
}
