/*
 * Sends the take-gift request through the gift operation button on each click, naming the action
 * with a fixed method string.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for gift take button
 */
class GiftTakeClickListener implements View.OnClickListener {
    
    final GiftOperationBtn button;
    
    GiftTakeClickListener(GiftOperationBtn button) {
        this.button = button;
    }
    
    @Override
    public void onClick(View v) {
        button.requestAction("v4.giftbag.v4Take");
    }
}
