/*
 * Throttled click handler that opens the user's own coupon list, handing the user center activity
 * straight to the coupon actions.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.utils.navigation.CouponActions;

class CouponPageClick extends ThrottledClickListener {

    final SyviTecUserCenterActivity activity;

    CouponPageClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onThrottledClick(View v) {
        CouponActions.openMyCoupons(activity);
    }
}
