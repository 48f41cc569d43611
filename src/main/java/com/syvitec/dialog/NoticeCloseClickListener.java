/*
 * Close icon handler that always dismisses the NoticeDialog, with no listener hook.
 */
package com.syvitec.dialog;

import android.view.View;

class NoticeCloseClickListener implements View.OnClickListener {

    private final NoticeDialog dialog;

    NoticeCloseClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
