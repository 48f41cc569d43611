/*
 * Click handler that opens the welfare screen through CouponActions with the context of the
 * UserWelfareView it was built with.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.navigation.CouponActions;

class WelfareClickListener implements View.OnClickListener {
    final UserWelfareView view;
    WelfareClickListener(UserWelfareView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CouponActions.openWelfare(this.view.getContext());
    }
}
