/*
 * Confirm button handler for NoticeDialog: a listener set with setConfirmListener replaces the
 * default dismissal, so the dialog stays open unless that listener closes it.
 */
package com.syvitec.dialog;

import android.view.View;

class NoticeConfirmClickListener implements View.OnClickListener {

    private final NoticeDialog dialog;

    NoticeConfirmClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(v);
        } else {
            dialog.dismiss();
        }
    }
}
