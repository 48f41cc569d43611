/*
 * Reports dismissal code 90 to the shared DialogQueue whenever the dialog it is attached to is
 * dismissed.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.queue.DialogQueue;

class PayDismissListener implements DialogInterface.OnDismissListener {
    final DialogManager flow;

    PayDismissListener(DialogManager flow) {
        this.flow = flow;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogQueue.getInstance().reportDismiss(90);
    }
}
