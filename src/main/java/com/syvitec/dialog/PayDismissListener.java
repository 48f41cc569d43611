package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.report.StateReporter;

class PayDismissListener implements DialogInterface.OnDismissListener {
    final DialogManager flow;

    PayDismissListener(DialogManager flow) {
        this.flow = flow;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        StateReporter.getInstance().reportState(90);
    }
}
