/*
 * Whenever its dialog is dismissed, reports code 96 to the DialogQueue singleton and then calls
 * onCancel on the page, so every way of closing ends as a cancel.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.queue.DialogQueue;

class DismissAndFinishListener implements DialogInterface.OnDismissListener {
    final DialogManager dialog;
    final SetPasswordListener page;

    DismissAndFinishListener(DialogManager dialog, SetPasswordListener page) {
        this.dialog = dialog;
        this.page = page;
    }

    @Override
    public void onDismiss(DialogInterface iface) {
        DialogQueue.getInstance().reportDismiss(96);
        page.onCancel();
    }
}
