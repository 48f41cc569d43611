/*
 * Single-column grid that stacks its children with 20dp gaps between rows. The 15dp horizontal gap
 * has no effect while there is one column, because the width formula multiplies it by zero.
 */
package com.c4197.syvitec.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.utils.DensityUtils;

public class UserWalletRechargeContentLayout extends CustomGridLayout {
    public UserWalletRechargeContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        numColumns = 1;
        horizontalSpacing = DensityUtils.dip2px(context, 15f);
        verticalSpacing = DensityUtils.dip2px(context, 20f);
    }
}
