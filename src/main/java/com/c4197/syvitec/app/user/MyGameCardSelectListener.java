/*
 * Applies a choice from the card pickers, where listIndex -1 marks the card type picker and any
 * other value marks the face value picker for the type chosen at that moment.
 */
package com.c4197.syvitec.app.user;

import com.syvitec.bean.CardType;
import com.syvitec.bean.CardValue;
import com.syvitec.dialog.OnPickerSelectListener;

class MyGameCardSelectListener implements OnPickerSelectListener {
  final MyGameCardActivity activity;
  
  final int listIndex;
  
  MyGameCardSelectListener(MyGameCardActivity paramMyGameCardActivity, int paramInt) {
    this.activity = paramMyGameCardActivity;
    this.listIndex = paramInt;
  }
  
  @Override
  public void onSelect(int paramInt) {
    if (this.listIndex == -1) {
      // An index past the end of the list is ignored, but the picker is still dismissed below.
      if (paramInt < this.activity.cards.size()) {
        this.activity.selectedTypeIndex = paramInt;
        this.activity.typeChoice.setDesc(((CardType)this.activity.cards.get(this.activity.selectedTypeIndex)).name);
      } 
    } else if (paramInt < ((CardType)this.activity.cards.get(this.activity.selectedTypeIndex)).numbers.size()) {
      this.activity.selectedMoneyIndex = paramInt;
      this.activity.moneyChoice.setDesc(((CardValue)((CardType)this.activity.cards.get(this.activity.selectedTypeIndex)).numbers.get(this.activity.selectedMoneyIndex)).name);
    } 
    this.activity.dismissPicker();
  }
}
