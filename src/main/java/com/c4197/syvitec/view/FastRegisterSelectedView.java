package com.c4197.syvitec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 快速注册两个标签页（手机注册 / 账号注册）下的滑块：画在选中页的一半宽度下
 */
public class FastRegisterSelectedView extends View {

    private int selection;
    private final Paint paint = new Paint();

    public FastRegisterSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF6A2F"));
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int half = getWidth() / 2;
        canvas.drawRect(selection * half, 0, selection * half + half, getHeight(), paint);
    }
}
