/*
 * Progress bar that paints its own rounded grey track and a warm gradient fill. It keeps its own
 * max and progress, overriding the base setters and getters. onLayout sizes the shared rectangle
 * to the view. onDraw paints the full track, then shrinks the rectangle's right edge to the
 * progress fraction and paints the fill.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.c4197.syvitec.utils.DensityUtils;

public class CustomProgressView extends ProgressBar {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor;  //背景颜色
    private int startColor;  //进度条颜色
    private int endColor;
    private RectF mRect = new RectF();
    private float radius;    //圆角弧度

    /**
     * These override the base class values; setMax does not redraw, but setProgress does.
     */
    private int mProgress;
    private int max;

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A 1.5dp corner radius converted to pixels for this screen density.
        radius = DensityUtils.dip2px(context, 1.5f);
        bgColor = 0xFFF4F4F4;
        startColor = 0xFFFFBC56;
        endColor = 0xFFFFD968;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();

        paint.reset();

        //画进度条背景
        paint.setColor(bgColor);  //设置背景颜色

        // The last draw left the right edge shrunk to the fill width, so it is reset to full width
        // first.
        mRect.right = getWidth();  //设置矩形宽度
        canvas.drawRoundRect(mRect, radius, radius, paint);  //绘制圆角矩形


        //画进度
        if (max == 0) {
            // A max of 0 is replaced with 100 and kept, which avoids dividing by zero.
            max = 100;
        }

        // Out-of-range progress is reset to 0, not clamped: 150 of 100 draws an empty bar.
        if (mProgress < 0 || mProgress > max) {
            mProgress = 0;
        }

        // Float arithmetic because right is a float; width 300, progress 40 and max 100 give 120.
        mRect.right = mRect.right * mProgress / max;       //设置进度矩形宽度
        // The gradient spans only the filled width, so the full color range stretches over the
        // fill at any progress.
        Shader shader = new LinearGradient(mRect.left, mRect.top, mRect.right, mRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);  //创建一个线性渐变的Shader
        paint.setShader(shader);  //给paint设置上Shader
        canvas.drawRoundRect(mRect, radius, radius, paint);

        canvas.restore();
    }

    @Override
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    @Override
    public int getProgress() {
        return mProgress;
    }

    @Override
    public int getMax() {
        return max;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = getWidth();
        mRect.bottom = getHeight();
    }
}
