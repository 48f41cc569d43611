/*
 * Click handler that opens the user's coupon list through CouponActions, using the context of the
 * UserCouponView it was built with.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.navigation.CouponActions;

class CouponClickListener implements View.OnClickListener {
    final UserCouponView view;
    CouponClickListener(UserCouponView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CouponActions.openMyCoupons(this.view.getContext());
    }
}
