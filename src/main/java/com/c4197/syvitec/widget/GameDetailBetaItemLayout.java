/*
 * Forces each item's width to 4/13 of the screen width, ignoring the parent's width constraint,
 * and leaves the height measure unchanged.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

public class GameDetailBetaItemLayout extends LinearLayout {

    public GameDetailBetaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer arithmetic: on a 1080-pixel-wide screen, 1080 * 4 = 4320, and 4320 / 13 gives
        // 332 pixels.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(dm.widthPixels * 4 / 13,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
