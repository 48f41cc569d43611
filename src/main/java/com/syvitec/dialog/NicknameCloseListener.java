/*
 * Dismisses the UpdateNicknameDialog on tap; that dismiss also drops the dialog's nickname
 * listener.
 */
package com.syvitec.dialog;

import android.view.View;

/**
 * Close icon on UpdateNicknameDialog.
 */
class NicknameCloseListener implements View.OnClickListener {

    final UpdateNicknameDialog dialog;

    NicknameCloseListener(UpdateNicknameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
