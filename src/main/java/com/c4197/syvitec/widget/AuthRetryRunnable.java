/*
 * Resubmits a stored name and ID card number through the layout, passing an empty string as the
 * third argument.
 */
package com.c4197.syvitec.widget;

/**
 * Runnable that submits the user information
 */
class AuthRetryRunnable implements Runnable {
    
    final UserAuthContentLayout layout;
    final String name;
    final String idCard;
    
    /**
     * The values are captured here, so later edits to the form do not change what is sent.
     */
    AuthRetryRunnable(UserAuthContentLayout layout, String name, String idCard) {
        this.layout = layout;
        this.name = name;
        this.idCard = idCard;
    }
    
    @Override
    public void run() {
        layout.submitUserInfo(name, idCard, "");
    }
}
