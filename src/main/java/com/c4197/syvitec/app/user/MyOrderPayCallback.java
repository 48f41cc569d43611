/*
 * Receives the reply to the CcplayMoneyPay request posted by MyOrderPayConfirmListener and reaches
 * the activity through that listener.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class MyOrderPayCallback extends RequestListenerAdapter {
  final MyOrderPayConfirmListener listener;
  
  MyOrderPayCallback(MyOrderPayConfirmListener paramMyOrderPayConfirmListener) {
    this.listener = paramMyOrderPayConfirmListener;
  }
  
  @Override
  public void onFailure(int paramInt, String paramString) {
    super.onFailure(paramInt, paramString);
    ToastUtils.showToast(this.listener.activity.mContext, paramString);
    // A failed request is reported with the same 203 code used on cancel, and then the activity
    // finishes.
    this.listener.activity.onPayResult(203);
    this.listener.activity.onFinish(203);
  }
  
  @Override
  public void onFinish() {
    super.onFinish();
    // Closes the loading dialog that onConfirm opened.
    this.listener.activity.closeDlgLoading();
  }
  
  @Override
  public void onSuccess(Object paramObject) {
    super.onSuccess(paramObject);
    // Success reports 200 and finishes with that same code.
    this.listener.activity.onPayResult(200);
    this.listener.activity.onFinish(200);
  }
}
