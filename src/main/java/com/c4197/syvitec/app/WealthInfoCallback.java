/*
 * Starts the account-transfer flow from the user center. A successful wealth-info reply opens a
 * NoticeDialog with its tips message and cancel and continue buttons, and continuing leads through
 * TransferConfirmClick to the transfer confirmation dialog. Failures only toast the server
 * message.
 */
package com.c4197.syvitec.app;

import android.view.Gravity;

import com.syvitec.bean.WealthInfo;
import com.syvitec.dialog.NoticeDialog;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

final class WealthInfoCallback extends RequestListenerAdapter {

    final UserCenterActivity activity;

    WealthInfoCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        WealthInfo wealthInfo = (WealthInfo) ((Pair) result).second;
        // The dialog is passed into its own confirm listener, so the click can dismiss it before
        // opening the next dialog.
        NoticeDialog confirmDialog = new NoticeDialog(activity.mContext);
        confirmDialog.setTitle(activity.mContext.getResources().getString(R.string.c4197_lion_text_dlg_confirm_notice))
                .setContentText(wealthInfo.tipsMsg)
                .setContentGravity(Gravity.START)
                .setCancelText(activity.mContext.getResources().getString(R.string.c4197_lion_dlg_cancel))
                .setConfirmText(activity.mContext.getResources().getString(R.string.c4197_lion_text_dlg_sure_next))
                .setConfirmListener(new TransferConfirmClick(this, confirmDialog, wealthInfo))
                .show();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(activity.mContext, errorMsg);
    }
}
