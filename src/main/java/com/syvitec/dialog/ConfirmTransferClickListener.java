package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class ConfirmTransferClickListener implements View.OnClickListener {
    final AccountTransferConfirmDialog dialog;
    final View checkView;

    ConfirmTransferClickListener(AccountTransferConfirmDialog dialog, View checkView) {
        this.dialog = dialog;
        this.checkView = checkView;
    }

    @Override
    public void onClick(View v) {
        if (!checkView.isSelected()) {
            ToastUtils.showToast(dialog.mContext, R.string.c4197_lion_toast_agree_user_privacy);
            return;
        }
        dialog.requestTransfer();
    }
}
