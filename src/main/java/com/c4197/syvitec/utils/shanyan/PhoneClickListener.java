/*
 * Forwards a click to onFinishAuthActivity on ShanyanUiHelper's shared auth listener, if one is
 * set.
 */
package com.c4197.syvitec.utils.shanyan;

import android.view.View;

final class PhoneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (ShanyanUiHelper.authListener != null) {
            ShanyanUiHelper.authListener.onFinishAuthActivity();
        }
    }
}
