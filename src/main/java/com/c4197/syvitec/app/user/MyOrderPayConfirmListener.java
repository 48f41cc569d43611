/*
 * On confirm, shows a paying dialog and posts a CcplayMoneyPay request for the activity's
 * orderInfo. MyOrderPayCallback handles the reply and closes the dialog.
 */
package com.c4197.syvitec.app.user;

import com.syvitec.dialog.OnConfirmListener;
import com.c4197.syvitec.core.api.coupon.request.CcplayMoneyPay;
import com.c4197.pay.sdk.user.R;

class MyOrderPayConfirmListener implements OnConfirmListener {
  final MyOrderCCSdkActivity activity;
  
  MyOrderPayConfirmListener(MyOrderCCSdkActivity paramMyOrderCCSdkActivity) {
    this.activity = paramMyOrderCCSdkActivity;
  }
  
  @Override
  public void onConfirm() {
    this.activity.showDlgLoading(this.activity.getString(R.string.c4197_lion_dlg_pay_ing));
    (new CcplayMoneyPay(this.activity.mContext, this.activity.orderInfo, new MyOrderPayCallback(this))).postRequest();
  }
}
