/*
 * Receives the new phone and code from the verify dialog through onPayResult.
 */
package com.c4197.syvitec.view.item;

import com.c4197.syvitec.callback.PayListener;

class PhoneVerifyCallback implements PayListener {
    final String code;
    final String phone;
    final UserUpdatePhoneView view;

    PhoneVerifyCallback(UserUpdatePhoneView view, String phone, String code) {
        this.view = view;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onPayResult(String newPhone, String newCode) {
        // The old phone and its already checked code are sent together with the new pair in one
        // update request.
        this.view.submitPhoneUpdate(this.view.getContext(), this.phone, this.code, newPhone, newCode);
    }
}
