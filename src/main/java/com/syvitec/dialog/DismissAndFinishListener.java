package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.tracker.DialogTracker;

class DismissAndFinishListener implements DialogInterface.OnDismissListener {
    final DialogManager dialog;
    final DialogPage page;

    DismissAndFinishListener(DialogManager dialog, DialogPage page) {
        this.dialog = dialog;
        this.page = page;
    }

    @Override
    public void onDismiss(DialogInterface iface) {
        DialogTracker.getInstance().reportDismiss(96);
        page.onCancel();
    }
}
