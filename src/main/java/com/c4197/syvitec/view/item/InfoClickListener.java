/*
 * Click handler that opens the user-info screen through CouponActions, passing the view's context
 * and the userBean field the view holds.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.navigation.CouponActions;

class InfoClickListener implements View.OnClickListener {
    final UserInfoView view;
    InfoClickListener(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CouponActions.openUserInfo(this.view.getContext(), this.view.userBean);
    }
}
