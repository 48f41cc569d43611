/*
 * Confirm button of the transfer notice dialog. It closes that notice and opens
 * AccountTransferConfirmDialog for the same wealth info. When the transfer completes,
 * TransferDoneCallback reloads the user-center data.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.WealthInfo;
import com.syvitec.dialog.AccountTransferConfirmDialog;
import com.syvitec.dialog.NoticeDialog;

final class TransferConfirmClick implements View.OnClickListener {

    final WealthInfoCallback callback;
    final NoticeDialog dialog;
    final WealthInfo wealthInfo;

    TransferConfirmClick(WealthInfoCallback callback, NoticeDialog dialog, WealthInfo wealthInfo) {
        this.callback = callback;
        this.dialog = dialog;
        this.wealthInfo = wealthInfo;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new AccountTransferConfirmDialog(callback.activity.mContext, wealthInfo,
                new TransferDoneCallback(this))
                .show();
    }
}
