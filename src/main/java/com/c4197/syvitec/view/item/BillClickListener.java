/*
 * Click handler for the bill item that opens the bill screen through CouponActions, using the
 * owning view's context.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.navigation.CouponActions;

class BillClickListener implements View.OnClickListener {
    final UserBillView view;
    BillClickListener(UserBillView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CouponActions.openBill(this.view.getContext());
    }
}
