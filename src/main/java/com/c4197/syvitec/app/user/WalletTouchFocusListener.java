/*
 * Makes a touched view focusable and requests focus on it, so a touch moves the focus and fires
 * WalletInputFocusListener.
 */
package com.c4197.syvitec.app.user;

import android.view.MotionEvent;
import android.view.View;

class WalletTouchFocusListener implements View.OnTouchListener {
  final MyWalletRechargeCCActivity activity;
  
  WalletTouchFocusListener(MyWalletRechargeCCActivity paramMyWalletRechargeCCActivity) {
    this.activity = paramMyWalletRechargeCCActivity;
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    paramView.setFocusable(true);
    paramView.setFocusableInTouchMode(true);
    paramView.requestFocus();
    // Returning false leaves the touch unconsumed, so the view still handles it as usual.
    return false;
  }
}
