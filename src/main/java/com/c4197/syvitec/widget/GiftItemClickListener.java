/*
 * Click listener for a gift item layout whose click handler does nothing; the stored item layout
 * is never read.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for gift item layout
 */
class GiftItemClickListener implements View.OnClickListener {
    
    final GiftInfoItemLayout itemLayout;
    
    GiftItemClickListener(GiftInfoItemLayout itemLayout) {
        this.itemLayout = itemLayout;
    }
    
    @Override
    public void onClick(View view) {
    }
}
