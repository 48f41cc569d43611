/*
 * Handles the reply to a coupon exchange request. A failure toasts the message, success toasts a
 * fixed message and reloads the usable coupons list, and onFinish closes the loading dialog.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class WalletCouponExchangeCallback extends RequestListenerAdapter {
  final MyWalletCouponActivity activity;
  
  WalletCouponExchangeCallback(MyWalletCouponActivity paramMyWalletCouponActivity) {
    this.activity = paramMyWalletCouponActivity;
  }
  
  @Override
  public void onFailure(int paramInt, String paramString) {
    super.onFailure(paramInt, paramString);
    ToastUtils.showToast(this.activity, paramString);
  }
  
  @Override
  public void onFinish() {
    super.onFinish();
    this.activity.closeDlgLoading();
  }
  
  @Override
  public void onSuccess(Object paramObject) {
    super.onSuccess(paramObject);
    ToastUtils.showToast(this.activity, "兑换成功！");
    // Reloading canUseFragment makes the exchanged coupon show up in the usable list.
    this.activity.canUseFragment.loadData(this.activity);
  }
}
