/*
 * Item row that draws an extra desc string right-aligned, just left of any right compound
 * drawable, on top of the normal TextView drawing. The string's width is measured once in setDesc
 * and reused in onDraw.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.DensityUtils;

public class NoticeView extends LeftDrawableTextView {

    protected Paint paint;
    protected int mTextColor;
    protected float descWidth;
    protected int mHeight;
    protected String desc;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.dip2px(context, 13));

        mHeight = DensityUtils.dip2px(context, 15);
        mTextColor = getResources().getColor(R.color.c4197_lion_common_text_gray);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        descWidth = paint.measureText(desc);

        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        // Only changes the desc color; super is not called, so the main text color stays as it is.
        this.mTextColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable rightDrawable = getCompoundDrawables()[2];
        int pandingWidth = getPaddingRight();
        if (rightDrawable != null) {
            // Reserves room for the right drawable and its padding, e.g. padding 10, icon 20 and
            // gap 8 give 38.
            pandingWidth += rightDrawable.getIntrinsicWidth() + getCompoundDrawablePadding();
        }

        if (!TextUtils.isEmpty(desc)) {
            paint.setColor(mTextColor);

            // The desc ends pandingWidth from the right edge; with width 300, 38 reserved and a
            // 60px desc it starts at 202.
            float offset = getWidth() - pandingWidth - descWidth;
            // Baseline that centers the glyph box vertically; e.g. height 40, ascent -12 and
            // descent 3 give 24.5.
            float left = (float) ((getHeight() - paint.ascent() - paint.descent()) / 2);

            canvas.drawText(desc, offset, left, paint);
        }
    }
}
