/*
 * Back-step button handler that calls onBackClicked, the same callback SwitchAccountCancelListener
 * uses on cancel; it does not dismiss the dialog.
 */
package com.syvitec.dialog;

import android.view.View;

class LastStepClickListener implements View.OnClickListener {

    private final SwitchAccountBindPhoneDialog dialog;

    LastStepClickListener(SwitchAccountBindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.listener) {
            dialog.listener.onBackClicked();
        }
    }
}
