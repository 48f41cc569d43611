/*
 * Receives a phone and code from the account dialog and submits them as a first binding, with no
 * old phone or old code.
 */
package com.c4197.syvitec.view.item;

import com.c4197.syvitec.callback.ResultListener;

class PhoneSubmitCallback implements ResultListener {
    final UserUpdatePhoneView view;
    PhoneSubmitCallback(UserUpdatePhoneView view) {
        this.view = view;
    }

    @Override
    public void onResult(String phone, String code) {
        this.view.submitPhoneUpdate(this.view.getContext(), null, null, phone, code);
    }
}
