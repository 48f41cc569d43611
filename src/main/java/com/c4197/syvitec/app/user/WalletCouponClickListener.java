/*
 * Opens the coupon center from the wallet coupon screen when its view is clicked.
 */
package com.c4197.syvitec.app.user;

import android.view.View;

import com.c4197.syvitec.utils.navigation.CouponActions;

class WalletCouponClickListener implements View.OnClickListener {
  final MyWalletCouponActivity activity;
  
  WalletCouponClickListener(MyWalletCouponActivity paramMyWalletCouponActivity) {
    this.activity = paramMyWalletCouponActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    CouponActions.openCouponCenter(this.activity.mContext);
  }
}
