/*
 * Grid layout for user center items, fixed at five columns with 20dp vertical spacing; these
 * inherited fields are set in the constructor, before inflation adds any children.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.widget.custom.CustomGridLayout;

/**
 * 用户中心条目网格布局
 */

public class UserCenterItemGridLayout extends CustomGridLayout {

    public UserCenterItemGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        numColumns = 5;
        verticalSpacing = DensityUtils.dip2px(context, 20);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
