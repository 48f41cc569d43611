/*
 * Forwards each click that gets through ThrottledClickListener's throttling to the dialog's submit
 * method.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;

/**
 * Confirm-password button in ResetPasswordDialog.
 */
class ResetPasswordSubmitHandler extends ThrottledClickListener {

    final ResetPasswordDialog dialog;

    ResetPasswordSubmitHandler(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        this.dialog.submit();
    }
}
