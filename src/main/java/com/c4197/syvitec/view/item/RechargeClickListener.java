/*
 * Click handler that opens the wallet recharge screen through CouponActions, using the context of
 * the UserRechargeView it belongs to.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.navigation.CouponActions;

class RechargeClickListener implements View.OnClickListener {
    final UserRechargeView view;
    RechargeClickListener(UserRechargeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CouponActions.openWalletRecharge(this.view.getContext());
    }
}
