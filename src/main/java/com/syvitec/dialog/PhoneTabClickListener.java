/*
 * Click listener on the phone tab that switches the dialog's ViewPager to page 0, the phone page.
 */
package com.syvitec.dialog;

import android.view.View;

class PhoneTabClickListener implements View.OnClickListener {
    final LoginDialog owner;

    PhoneTabClickListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.viewPager.setCurrentItem(0);
    }
}
