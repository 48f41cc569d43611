package com.syvitec.dialog;

import android.view.View;

class CloseTransferClickListener implements View.OnClickListener {
    final AccountTransferConfirmDialog dialog;

    CloseTransferClickListener(AccountTransferConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
