/*
 * Turns a cancel on the dialog into onBindCancel on the owning PhoneRebindDialog's listener, if
 * that listener is set.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
    final PhoneRebindDialog owner;
    DialogCancelListener(PhoneRebindDialog owner){ this.owner = owner; }
    @Override public void onCancel(DialogInterface dialog) {
        if (owner.listener != null) owner.listener.onBindCancel();
    }
}
