/*
 * Measures width from the parent's offered size, capped at the drawable's dip2px-converted
 * intrinsic width, and height from the drawable's aspect ratio plus bottom padding.
 */
package com.c4197.syvitec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.c4197.syvitec.utils.DensityUtils;

/**
 * 按drawable宽高比测量高度的图片控件
 */
public class SubjectImageView extends ImageView {

    public SubjectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * requestMeasureSpec是系统默认的宽度的尺寸，由父容器测量得来
         */
        int requestMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);

        int width = requestMeasureSpec;
        int height = 0;
        /**
         * 存在drawable时，宽度不超过drawable的宽度，高度按drawable的宽高比计算
         */
        if (getDrawable() != null) {
            int intrinsicWidth = DensityUtils.dip2px(getContext(),getDrawable().getIntrinsicWidth());
            int  intrinsicHeight = DensityUtils.dip2px(getContext(),getDrawable().getIntrinsicHeight());
            // With converted sizes 400 by 200, an offer of 600 gives width 400 and height 200; an
            // offer of 300 keeps 300 and gives height 150.
            if (requestMeasureSpec > intrinsicWidth) {
                width = intrinsicWidth;
            }
            // A zero intrinsic width skips the ratio and leaves height 0 instead of dividing by
            // zero.
            if (intrinsicWidth != 0) {
                height = intrinsicHeight * width / intrinsicWidth;
            }
        }
        // Without a drawable the height is 0, so only the bottom padding is measured.
        setMeasuredDimension(width, height+getPaddingBottom());
    }
}
