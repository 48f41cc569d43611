/*
 * Keeps the first child centred between its siblings. After each measure it gives that child left
 * and right margins equal to the widest of the other children. For example, siblings 40px and 96px
 * wide give a 96px margin on each side.
 */
package com.c4197.syvitec.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ActionbarNormalTitleContentLayout extends RelativeLayout {

    public ActionbarNormalTitleContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxChildWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (i != 0) {
                int childWidth = getChildAt(i).getMeasuredWidth();
                maxChildWidth = maxChildWidth > childWidth ? maxChildWidth : childWidth;
            }
        }
        // The margins change after super.onMeasure, so they take effect on the next measure pass.
        // With no children, nothing is set.
        if (getChildCount() > 0){
            LayoutParams leftView = (LayoutParams) getChildAt(0).getLayoutParams();
            leftView.leftMargin = maxChildWidth;
            leftView.rightMargin = maxChildWidth;
        }
    }
}
