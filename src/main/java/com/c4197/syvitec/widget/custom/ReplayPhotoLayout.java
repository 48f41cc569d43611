/*
 * Three-column grid with 7.5dp gaps between columns and no row gap, whose divider is a drawable
 * loaded from a color resource and painted into the column gaps.
 */
package com.c4197.syvitec.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.pay.sdk.community.R;

public class ReplayPhotoLayout extends CustomGridLayout {
    public ReplayPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        numColumns = 3;
        horizontalSpacing = DensityUtils.dip2px(context, 7.5f);
        divider = getResources().getDrawable(R.color.c4197_lion_common_transparent);
    }
}
