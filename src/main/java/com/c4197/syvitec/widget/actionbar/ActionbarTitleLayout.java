/*
 * Title container that extends under the status bar on KitKat and later. It sets its top padding
 * to the status bar height and grows an exact measured height by the same amount, so the area
 * below the padding keeps the height given in the layout. Below KitKat neither change is made.
 */
package com.c4197.syvitec.widget.actionbar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.c4197.syvitec.utils.StatusBarUtils;

public class ActionbarTitleLayout extends LinearLayout {

    public ActionbarTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xfff87216);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces any top padding set in XML with the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Only exact heights are grown: 144px plus a 72px status bar measures as 216px. A
        // wrap_content height already includes the padding.
        if (MeasureSpec.EXACTLY == mode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
                measuredHeight += StatusBarUtils.getStatusBarHeight(getContext());
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
