/*
 * Tells the rebind dialog's listener that the bind was canceled, when a listener is set, and then
 * always dismisses the dialog.
 */
package com.syvitec.dialog;

import android.view.View;

class RebindCloseListener implements View.OnClickListener {

    final PhoneRebindDialog phoneRebindDialog;

    RebindCloseListener(PhoneRebindDialog phoneRebindDialog) {
        this.phoneRebindDialog = phoneRebindDialog;
    }

    @Override
    public void onClick(View v) {
        if (phoneRebindDialog.listener != null) {
            phoneRebindDialog.listener.onBindCancel();
        }
        phoneRebindDialog.dismiss();
    }
}
