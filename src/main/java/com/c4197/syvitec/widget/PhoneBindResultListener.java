/*
 * Receives a phone number from the gift dialog and resends the take-gift request with it through
 * the original button; the action argument is ignored.
 */
package com.c4197.syvitec.widget;

import com.c4197.syvitec.callback.ResultListener;

/**
 * Phone bind result listener for gift operations
 */
class PhoneBindResultListener implements ResultListener {
    
    final GiftBindPhoneCallback parent;
    
    PhoneBindResultListener(GiftBindPhoneCallback parent) {
        this.parent = parent;
    }
    
    @Override
    public void onResult(String action, String phoneNumber) {
        parent.button.sendRequest("v4.giftbag.v4Take", phoneNumber);
    }
}
