package com.c4197.syvitec.widget;

import android.view.View;

import com.syvitec.bean.Account;
import com.c4197.syvitec.utils.LoginCache;

/**
 * Click listener for delete button on account item
 */
class MoreAccountDeleteClickListener implements View.OnClickListener {
    
    final MoreAccountLayout layout;
    final String userName;
    
    MoreAccountDeleteClickListener(MoreAccountLayout layout, String userName) {
        this.layout = layout;
        this.userName = userName;
    }
    
    @Override
    public void onClick(View v) {
        // Find and remove the account from cached list
        if (layout.accountList != null && !layout.accountList.isEmpty()) {
            // Index i is used for both accountList and child views, so child i must match account
            // i.
            for (int i = 0; i < layout.accountList.size(); i++) {
                Account account = (Account) layout.accountList.get(i);
                // Only the first account with this user name is removed; entries need non-null
                // names.
                if (account.getUserName().equals(userName)) {
                    layout.accountList.remove(i);
                    layout.removeViewAt(i);
                    LoginCache.getInstance().saveAccounts(layout.getContext(), layout.accountList);
                    break;
                }
            }
        }
        // Notify account removed
        layout.notifyAccountRemoved(userName);
        // Update empty state and refresh layout
        layout.updateEmptyState();
        // Runs even when no account matched, like the notify and empty-state calls above.
        layout.refreshLayout();
    }
}
