/*
 * Keeps a 16:9 box: onMeasure passes the width spec through and forces an exact height of width *
 * 9 / 16 plus the bottom padding.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class VideoCoverLayout extends LinearLayout {
    public VideoCoverLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // 1073741824 is MeasureSpec.EXACTLY. Width 1080 with bottom padding 20 gives 607 + 20 =
        // 627.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(((View.MeasureSpec.getSize(i) * 9) / 16) + getPaddingBottom(), 1073741824));
    }
}
