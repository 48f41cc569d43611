/*
 * When the dialog it is attached to is dismissed, closes the flow's list dialog and then reports
 * dismissal code 30 to the shared DialogQueue.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.queue.DialogQueue;

class RegisterDismissListener implements DialogInterface.OnDismissListener {
    final DialogManager flow;

    RegisterDismissListener(DialogManager flow) {
        this.flow = flow;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The list dialog is closed before the queue is told, so the report comes after it.
        flow.dismissListDialog();
        DialogQueue.getInstance().reportDismiss(30);
    }
}
