/*
 * Click handler that starts the phone flow with the view's stored phone, which is null or empty
 * when no valid number is shown.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

class PhoneClickListener implements View.OnClickListener {
    final UserUpdatePhoneView view;
    PhoneClickListener(UserUpdatePhoneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.updatePhone(this.view.phone);
    }
}
