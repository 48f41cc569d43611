/*
 * On any dismissal, reports code 24 to the DialogQueue singleton so the queue learns this dialog
 * has gone; nothing else runs.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.queue.DialogQueue;

class DismissReportListener24 implements DialogInterface.OnDismissListener {
    final DialogManager dialog;

    DismissReportListener24(DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface iface) {
        DialogQueue.getInstance().reportDismiss(24);
    }
}
