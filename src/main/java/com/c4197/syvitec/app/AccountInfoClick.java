/*
 * A plain click listener that opens the user's own coupon list, passing the user center activity
 * itself rather than its stored context.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.utils.navigation.CouponActions;

class AccountInfoClick implements View.OnClickListener {

    final SyviTecUserCenterActivity activity;

    AccountInfoClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onClick(View v) {
        CouponActions.openMyCoupons(activity);
    }
}
