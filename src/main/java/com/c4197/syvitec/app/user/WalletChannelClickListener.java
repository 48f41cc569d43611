/*
 * Selects a preset recharge option when it is tapped and shows its amount text as the chosen
 * amount.
 */
package com.c4197.syvitec.app.user;

import android.view.View;

class WalletChannelClickListener implements View.OnClickListener {
  final MyWalletRechargeCCActivity activity;
  
  final String text;
  
  WalletChannelClickListener(MyWalletRechargeCCActivity paramMyWalletRechargeCCActivity, String paramString) {
    this.activity = paramMyWalletRechargeCCActivity;
    this.text = paramString;
  }
  
  @Override
  public void onClick(View paramView) {

    // The old option is deselected before selectedOption moves, so at most one option is marked at
    // a time.
    this.activity.setCurrentOptionSelected(false);
    this.activity.selectedOption = paramView;
    this.activity.setCurrentOptionSelected(true);
    this.activity.showSelectedAmount(this.text);
  }
}
