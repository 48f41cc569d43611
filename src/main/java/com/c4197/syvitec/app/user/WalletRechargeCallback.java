/*
 * Handles the recharge info request: on failure it shows the load-failed state, and on success it
 * passes the RechargeInfo in the pair's second slot to the activity.
 */
package com.c4197.syvitec.app.user;

import com.syvitec.bean.RechargeInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class WalletRechargeCallback extends RequestListenerAdapter {
  final MyWalletRechargeCCActivity activity;
  
  WalletRechargeCallback(MyWalletRechargeCCActivity paramMyWalletRechargeCCActivity) {
    this.activity = paramMyWalletRechargeCCActivity;
  }
  
  @Override
  public void onFailure(int paramInt, String paramString) {
    super.onFailure(paramInt, paramString);
    this.activity.showLoadFail();
  }
  
  @Override
  public void onSuccess(Object paramObject) {
    super.onSuccess(paramObject);
    paramObject = (RechargeInfo)((Pair)paramObject).second;
    // The info is shown before loading is hidden, so the screen is filled before it appears.
    this.activity.showRechargeInfo((RechargeInfo)paramObject);
    this.activity.hideLoading();
  }
}
