/*
 * Receives the code typed into the phone-code dialog and passes it, with the bound phone captured
 * at construction, to commitPhone for checking.
 */
package com.c4197.syvitec.view.item;

import com.syvitec.dialog.PhoneCodeInputCallback;

class PhoneCodeCallback implements PhoneCodeInputCallback {
    final String phone;
    final UserUpdatePhoneView view;

    PhoneCodeCallback(UserUpdatePhoneView view, String phone) {
        this.view = view;
        this.phone = phone;
    }

    @Override
    public void onCodeInput(String code) {
        this.view.commitPhone(this.view.getContext(), this.phone, code);
    }
}
