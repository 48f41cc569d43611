/*
 * Click handler that opens an ApplyDeleteDialog for the held activity and list, passing an
 * ApplyReasonSelectListener that wraps this listener so the dialog's choice can reach the
 * activity.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.dialog.ApplyDeleteDialog;

import java.util.List;

class ApplyDeleteClickListener implements View.OnClickListener {


    final ApplyDeleteActivity activity;
    final List list;

    ApplyDeleteClickListener(ApplyDeleteActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ApplyDeleteDialog d = new ApplyDeleteDialog(activity, list, new ApplyReasonSelectListener(this));
        d.show();
    }

}
