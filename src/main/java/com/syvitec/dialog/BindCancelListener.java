/*
 * Relays the dialog's cancel event to the bind dialog's BindPhoneCallback as onBindCancel, and
 * does nothing when no callback was supplied.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

/**
 * 取消事件
 */
class BindCancelListener implements DialogInterface.OnCancelListener {

    final PhoneBindDialog phoneBindDialog;

    BindCancelListener(PhoneBindDialog phoneBindDialog) {
        this.phoneBindDialog = phoneBindDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (phoneBindDialog.listener != null) {
            phoneBindDialog.listener.onBindCancel();
        }
    }
}
