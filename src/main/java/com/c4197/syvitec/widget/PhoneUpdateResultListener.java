/*
 * Receives the outcome of the phone binding started for a gift and, only when it succeeded,
 * resends the take-gift request with the new number.
 */
package com.c4197.syvitec.widget;

import com.c4197.syvitec.callback.PhoneUpdateListener;

/**
 * Phone update result listener for gift operations
 */
class PhoneUpdateResultListener implements PhoneUpdateListener {
    
    final GiftBindPhoneCallback parent;
    
    PhoneUpdateResultListener(GiftBindPhoneCallback parent) {
        this.parent = parent;
    }
    
    @Override
    public void onUserUpdatePhoneResult(boolean success, String phoneNumber) {
        // On failure, nothing happens and no message is shown.
        if (success) {
            parent.button.sendRequest("v4.giftbag.v4Take", phoneNumber);
        }
    }
}
