/*
 * Handles the reply to a game card payment request. A failure closes the loading dialog and toasts
 * the message, while success switches the dialog to a checking message and starts the result
 * checks.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

class MyGameCardPayCallback extends RequestListenerAdapter {
  final MyGameCardActivity activity;
  
  MyGameCardPayCallback(MyGameCardActivity paramMyGameCardActivity) {
    this.activity = paramMyGameCardActivity;
  }
  
  @Override
  public void onFailure(int paramInt, String paramString) {
    super.onFailure(paramInt, paramString);
    this.activity.closeDlgLoading();
    ToastUtils.showToast(this.activity.mContext, paramString);
  }
  
  @Override
  public void onSuccess(Object paramObject) {
    super.onSuccess(paramObject);
    // The counter is reset before message 0 is sent, so each payment starts checking from zero.
    this.activity.pollCount = 0;
    this.activity.showDlgLoading(this.activity.getString(R.string.c4197_lion_dlg_user_recharge_card_pay_check));
    this.activity.sendEmptyMessage(0);
  }
}
