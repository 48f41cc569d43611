/*
 * Two-column grid with 15dp gaps between columns and 20dp between rows. For example, five children
 * fill three rows and leave the last row half empty.
 */
package com.c4197.syvitec.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.utils.DensityUtils;

public class UserWalletRechargeItemLayout extends CustomGridLayout {
    public UserWalletRechargeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        numColumns = 2;
        horizontalSpacing = DensityUtils.dip2px(context, 15f);
        verticalSpacing = DensityUtils.dip2px(context, 20f);
    }
}
