/*
 * Forwards a click on the not-now button to the bind dialog's callback as onBindNotNow; this
 * listener does not dismiss the dialog itself.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * 不为当前用户绑定手机
 */
class BindNotNowListener implements View.OnClickListener {

    final PhoneBindDialog phoneBindDialog;

    BindNotNowListener(PhoneBindDialog phoneBindDialog) {
        this.phoneBindDialog = phoneBindDialog;
    }

    @Override
    public void onClick(View v) {

        if (phoneBindDialog.listener != null) {
            phoneBindDialog.listener.onBindNotNow();
        }
    }
}
