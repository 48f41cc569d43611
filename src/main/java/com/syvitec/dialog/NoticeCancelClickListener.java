/*
 * Cancel button handler for NoticeDialog: a listener set with setCancelListener replaces the
 * default dismissal, so the dialog stays open unless that listener closes it.
 */
package com.syvitec.dialog;

import android.view.View;

class NoticeCancelClickListener implements View.OnClickListener {

    private final NoticeDialog dialog;

    NoticeCancelClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onClick(v);
        } else {
            dialog.dismiss();
        }
    }
}
