package com.c4197.syvitec.widget;

/**
 * Listener interface for account actions
 */
public interface AccountActionListener {
    /**
     * Called when an account action is triggered
     * @param accountName The account name
     * @param userId The user ID
     */
    void onAccountAction(String accountName, String userId);
}
