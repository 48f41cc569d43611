/*
 * Throttled click handler that opens the coupon center, passing the activity's stored context
 * rather than the activity object itself.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.utils.navigation.CouponActions;

class CouponCenterClick extends ThrottledClickListener {

    final SyviTecUserCenterActivity activity;

    CouponCenterClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onThrottledClick(View v) {
        CouponActions.openCouponCenter(activity.mContext);
    }
}
