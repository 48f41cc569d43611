/*
 * Reports a click on an account item to the layout's account action listener. It passes the
 * account name and user ID captured when this listener was built. It does not change the account
 * list or the views itself.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener that forwards an account item action to the listener
 */
class MoreAccountRemoveClickListener implements View.OnClickListener {
    
    final MoreAccountLayout layout;
    final String accountName;
    final String userId;
    
    MoreAccountRemoveClickListener(MoreAccountLayout layout, String accountName, String userId) {
        this.layout = layout;
        this.accountName = accountName;
        this.userId = userId;
    }
    
    @Override
    public void onClick(View v) {
        if (layout.accountActionListener != null) {
            layout.accountActionListener.onAccountAction(accountName, userId);
        }
    }
}
