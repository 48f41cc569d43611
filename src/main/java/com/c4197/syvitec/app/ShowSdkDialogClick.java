/*
 * Click listener, not throttled, that opens the SDK dialog on its user-center activity.
 */
package com.c4197.syvitec.app;

import android.view.View;

final class ShowSdkDialogClick implements View.OnClickListener {

    final UserCenterActivity activity;

    ShowSdkDialogClick(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSdkDialog();
    }
}
