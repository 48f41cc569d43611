/*
 * When its dialog is cancelled, reports result 203 to the activity and then finishes it with the
 * same code.
 */
package com.c4197.syvitec.app.user;

import android.content.DialogInterface;

class MyOrderCancelListener implements DialogInterface.OnCancelListener {
  final MyOrderCCSdkActivity activity;
  
  MyOrderCancelListener(MyOrderCCSdkActivity paramMyOrderCCSdkActivity) {
    this.activity = paramMyOrderCCSdkActivity;
  }
  
  @Override
  public void onCancel(DialogInterface paramDialogInterface) {
    this.activity.onPayResult(203);
    this.activity.onFinish(203);
  }
}
