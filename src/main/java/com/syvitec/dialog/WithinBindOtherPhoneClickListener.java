/*
 * Bind-other-phone button handler that calls onOtherPhoneBind when a listener is set; it passes no
 * data and does not dismiss the dialog.
 */
package com.syvitec.dialog;

import android.view.View;

class WithinBindOtherPhoneClickListener implements View.OnClickListener {
    private final OtherUserBindPhoneWithin15Dialog dialog;

    WithinBindOtherPhoneClickListener(OtherUserBindPhoneWithin15Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.listener) {
            dialog.listener.onOtherPhoneBind();
        }
    }
}
