/*
 * Passes confirm-button clicks that get through ThrottledClickListener's throttling to
 * SetPasswordDialog.submit, which does all the validation.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;

/**
 * Confirm button inside SetPasswordDialog.
 */
class SetPasswordSubmitHandler extends ThrottledClickListener {

    final SetPasswordDialog dialog;

    SetPasswordSubmitHandler(SetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        this.dialog.submit();
    }
}
