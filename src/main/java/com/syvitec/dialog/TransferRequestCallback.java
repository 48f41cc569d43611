package com.syvitec.dialog;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class TransferRequestCallback extends RequestListenerAdapter {
    final AccountTransferConfirmDialog dialog;

    TransferRequestCallback(AccountTransferConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        dialog.showNoticeDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showToast(dialog.mContext, msg);
    }
}
