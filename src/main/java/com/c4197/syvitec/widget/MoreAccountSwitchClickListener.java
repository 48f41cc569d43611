/*
 * On each click, asks the account layout to switch to the account whose name was captured at
 * construction.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for account switch button
 */
class MoreAccountSwitchClickListener implements View.OnClickListener {
    
    final MoreAccountLayout layout;
    final String accountName;
    
    MoreAccountSwitchClickListener(MoreAccountLayout layout, String accountName) {
        this.layout = layout;
        this.accountName = accountName;
    }
    
    @Override
    public void onClick(View v) {
        // accountName is passed as given, with no null or empty check.
        layout.switchAccount(accountName);
    }
}
