/*
 * Coupon row whose clicks go to CouponClickListener; the listener is dropped after the parent's
 * destroy cleanup runs.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 优惠券
 */

public class UserCouponView extends UserItemView {

    public UserCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new CouponClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
        setOnClickListener(null);
    }

}
