/*
 * Strips a leading zero from the recharge amount as it is typed, then hands the resulting text to
 * the activity to show as the chosen amount.
 */
package com.c4197.syvitec.app.user;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
  final MyWalletRechargeCCActivity activity;
  
  boolean isUpdating;
  
  AmountTextWatcher(MyWalletRechargeCCActivity paramMyWalletRechargeCCActivity) {
    this.activity = paramMyWalletRechargeCCActivity;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable) {
    // Replacing the text below fires this watcher again, and this flag makes that nested call
    // return at once.
    if (this.isUpdating)
      return; 
    this.isUpdating = true;
    StringBuffer stringBuffer = new StringBuffer(paramEditable.toString());
    // Only one zero is dropped per pass and a lone "0" is kept: "05" becomes "5", and "005"
    // becomes "05" because the nested call is blocked.
    if (stringBuffer.length() > 1 && stringBuffer.toString().startsWith("0")) {
      stringBuffer.delete(0, 1);
      this.isUpdating = true;
    } 
    if (this.isUpdating)
      paramEditable.replace(0, paramEditable.length(), stringBuffer); 
    this.isUpdating = false;
    this.activity.showSelectedAmount(paramEditable.toString());
  }
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
