/*
 * Ties keyboard and selection to the custom amount input: losing focus hides the keyboard, and
 * gaining focus makes the input the selected option.
 */
package com.c4197.syvitec.app.user;

import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.utils.KeyboardUtils;

class WalletInputFocusListener implements View.OnFocusChangeListener {
  final MyWalletRechargeCCActivity activity;
  
  final EditText editText;
  
  WalletInputFocusListener(MyWalletRechargeCCActivity paramMyWalletRechargeCCActivity, EditText paramEditText) {
    this.activity = paramMyWalletRechargeCCActivity;
    this.editText = paramEditText;
  }
  
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean) {
    if (!paramBoolean) {
      KeyboardUtils.hideKeyboard(this.activity.mContext, paramView);
    } else if (!paramView.equals(this.activity.selectedOption)) {
      this.activity.setCurrentOptionSelected(false);
      this.activity.selectedOption = paramView;
      this.activity.setCurrentOptionSelected(true);
      KeyboardUtils.showKeyboard(this.activity.mContext, paramView);
      this.activity.showSelectedAmount(this.editText.getText().toString());
    } 
  }
}
