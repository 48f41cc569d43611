/*
 * Preset indicator of three dots with radius 5dp, normal and selected drawables loaded from color
 * resources and the first dot selected; onFinishInflate later turns any ColorDrawable into a
 * color.
 */
package com.c4197.syvitec.view.CircleFlowIndicator;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.pay.sdk.community.R;

public class ReplyEmoJiIndicator extends CircleFlowIndicator {

    public ReplyEmoJiIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        count = 3;

        radius = DensityUtils.dip2px(context, 5);

        normalDrawable = getResources().getDrawable(R.color.c4197_lion_common_basic_bg);
        selectedDrawable = getResources().getDrawable(R.color.c4197_lion_common_basic_red);
        selectedIndex = 0;
    }
}
