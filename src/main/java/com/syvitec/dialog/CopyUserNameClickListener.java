/*
 * Copies the SDK's current primary user name to the clipboard and shows a copied toast. The name
 * comes from the SDK, not from the dialog; the dialog only supplies the context.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ClipboardUtils;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Copy-username icon in ResetPasswordDialog.
 */
class CopyUserNameClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    CopyUserNameClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(dialog.mContext,
                dialog.mContext.getResources().getString(R.string.c4197_lion_toast_copied_username));
        // The user is read at click time, so the copied name is whatever the SDK holds at that
        // moment.
        ClipboardUtils.copy(dialog.mContext, SDK.getInstance().getSdkUser().primaryUserName);
    }
}
