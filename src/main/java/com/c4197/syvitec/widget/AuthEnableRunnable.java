/*
 * Re-enables the auth layout's submit button and dismisses the callback's loading dialog;
 * UserAuthCallback posts it after a delay.
 */
package com.c4197.syvitec.widget;

/**
 * Runnable that re-enables the authentication button
 */
class AuthEnableRunnable implements Runnable {
    
    final UserAuthCallback callback;
    
    AuthEnableRunnable(UserAuthCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.layout.submitButton.setEnabled(true);
        callback.dialog.dismiss();
    }
}
