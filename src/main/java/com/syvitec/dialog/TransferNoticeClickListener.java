package com.syvitec.dialog;

import android.view.View;

class TransferNoticeClickListener implements View.OnClickListener {
    final AccountTransferConfirmDialog dialog;
    final NoticeDialog noticeDialog;

    TransferNoticeClickListener(AccountTransferConfirmDialog dialog, NoticeDialog noticeDialog) {
        this.dialog = dialog;
        this.noticeDialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        noticeDialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onTransferred();
        }
    }
}
