package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.tracker.DialogTracker;

class DismissReportListener22Alt implements DialogInterface.OnDismissListener {
    final DialogManager dialog;

    DismissReportListener22Alt(DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface iface) {
        DialogTracker.getInstance().reportDismiss(22);
    }
}
