/*
 * Copies the account of the dialog's user to the clipboard when tapped, after showing a
 * copied-username toast. It reads the context and the user directly from the SetPasswordDialog it
 * holds.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClipboardUtils;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Copy-account icon inside SetPasswordDialog.
 */
class CopyAccountClickListener implements View.OnClickListener {

    final SetPasswordDialog dialog;

    CopyAccountClickListener(SetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(this.dialog.mContext,
                this.dialog.mContext.getResources().getString(R.string.c4197_lion_toast_copied_username));
        ClipboardUtils.copy(this.dialog.mContext, this.dialog.mUser.account);
    }
}
