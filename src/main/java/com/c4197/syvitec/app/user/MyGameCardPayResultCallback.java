/*
 * Handles each payment result check for a game card and decides whether to stop or to ask the
 * activity for another check one second later. It is the repeating step of the checks that
 * MyGameCardPayCallback starts.
 */
package com.c4197.syvitec.app.user;

import com.syvitec.bean.ResponseResult;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.manager.PayResultManager;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class MyGameCardPayResultCallback extends RequestListenerAdapter {
  final MyGameCardActivity activity;
  
  MyGameCardPayResultCallback(MyGameCardActivity paramMyGameCardActivity) {
    this.activity = paramMyGameCardActivity;
  }
  
  @Override
  public void onFailure(int paramInt, String paramString) {
    super.onFailure(paramInt, paramString);
    ToastUtils.showToast(this.activity.mContext, paramString);
    // A failed check does not end the flow; it is retried after 1000 ms.
    this.activity.sendEmptyMessageDelayed(0, 1000L);
  }
  
  @Override
  public void onSuccess(Object paramObject) {
    super.onSuccess(paramObject);
    paramObject = ((Pair)paramObject).second;
    // Status "0000" reports 200 and finishes the screen, "0002" only closes the loading dialog and
    // stops further checks, and any other status schedules another check; the server message is
    // toasted in all three cases.
    if ("0000".equals(((ResponseResult)paramObject).status)) {
      PayResultManager.getInstance().onPayResult(200);
      this.activity.finish();
    } else if ("0002".equals(((ResponseResult)paramObject).status)) {
      this.activity.closeDlgLoading();
    } else {
      this.activity.sendEmptyMessageDelayed(0, 1000L);
    } 
    ToastUtils.showToast(this.activity.mContext, ((ResponseResult)paramObject).message);
  }
}
