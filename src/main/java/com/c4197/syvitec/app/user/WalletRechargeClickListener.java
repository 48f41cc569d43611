/*
 * Passes throttled clicks on wallet recharge views to the activity's onClick.
 */
package com.c4197.syvitec.app.user;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;

class WalletRechargeClickListener extends ThrottledClickListener {
  final MyWalletRechargeCCActivity activity;
  
  WalletRechargeClickListener(MyWalletRechargeCCActivity paramMyWalletRechargeCCActivity) {
    this.activity = paramMyWalletRechargeCCActivity;
  }
  
  @Override
  public void onThrottledClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
