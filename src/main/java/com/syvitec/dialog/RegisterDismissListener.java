package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.report.StateReporter;

class RegisterDismissListener implements DialogInterface.OnDismissListener {
    final DialogManager flow;

    RegisterDismissListener(DialogManager flow) {
        this.flow = flow;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        flow.dismissListDialog();
        StateReporter.getInstance().reportState(30);
    }
}
