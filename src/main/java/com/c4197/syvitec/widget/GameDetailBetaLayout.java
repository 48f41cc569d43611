/*
 * Draws a thin full-width horizontal divider 25dp above the layout's bottom edge, on top of
 * whatever the LinearLayout itself draws.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.pay.sdk.welfare.R;

public class GameDetailBetaLayout extends LinearLayout {
    private Drawable dividerDrawable = getResources().getDrawable(R.color.c4197_lion_common_line);

    public GameDetailBetaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, and without this the divider would never be
        // painted.
        this.setWillNotDraw(false);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerDrawable != null) {
            // The divider runs from 25dp above the bottom down by 0.5dp, with both values
            // converted to pixels through DensityUtils.
            int top = getHeight() - DensityUtils.dip2px(getContext(), 25.0F);
            dividerDrawable.setBounds(0, top, getWidth(),
                    top + DensityUtils.dip2px(getContext(), 0.5F));
            dividerDrawable.draw(canvas);
        }
    }
}
