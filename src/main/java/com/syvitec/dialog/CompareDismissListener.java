/*
 * Logs each dismissal of CompareLoginAccountDialog, then relays it to the dismiss listener that
 * the caller passed to that dialog's constructor, if one was given.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.LogUtils;

class CompareDismissListener implements DialogInterface.OnDismissListener {
    final CompareLoginAccountDialog dialog;

    CompareDismissListener(CompareLoginAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
        LogUtils.log(new Object[]{"DlgCompareLoginAccountWithLast", "OnDismissListener onDismiss"});
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss(dialog1);
        }
    }
}
