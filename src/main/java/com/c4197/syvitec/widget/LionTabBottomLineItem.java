package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标签页标题：选中时文字变色并在底部画一条线
 */
public class LionTabBottomLineItem extends TextView {

    private final Paint linePaint = new Paint();

    public LionTabBottomLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FF6A2F"));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? Color.parseColor("#FF6A2F") : Color.GRAY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            canvas.drawRect(getWidth() / 4f, getHeight() - 4, getWidth() * 3 / 4f, getHeight(), linePaint);
        }
    }
}
