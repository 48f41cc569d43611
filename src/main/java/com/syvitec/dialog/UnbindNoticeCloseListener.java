/*
 * Dismisses the UnbindNoticeDialog it holds on every tap of the close button.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * Close button inside UnbindNoticeDialog.
 */
class UnbindNoticeCloseListener implements View.OnClickListener {

    final UnbindNoticeDialog dialog;

    UnbindNoticeCloseListener(UnbindNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
