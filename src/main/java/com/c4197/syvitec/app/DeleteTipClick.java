/*
 * Click listener on the account-deletion screen that opens a deletion help dialog built on that
 * activity.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.dialog.DeleteHelpDialog;

class DeleteTipClick implements View.OnClickListener {

    final ApplyDeleteActivity activity;

    DeleteTipClick(ApplyDeleteActivity deleteActivity) {
        activity = deleteActivity;
    }

    @Override
    public void onClick(View view) {

        // 注销帮助
        new DeleteHelpDialog(activity).show();
    }
}
