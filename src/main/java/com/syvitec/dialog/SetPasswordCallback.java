/*
 * Handles the set-password response. Success closes the dialog and tells its SetPasswordListener.
 * Failure only shows the error and leaves the dialog open for another try.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Handles the result of the set-password API call in {@link SetPasswordDialog}.
 */
class SetPasswordCallback extends RequestListenerAdapter {

    final SetPasswordDialog dialog;

    SetPasswordCallback(SetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // The dismiss listener is cleared first, so closing after a success does not also fire any
        // registered dismiss handling.
        this.dialog.setOnDismissListener(null);
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onSuccess();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(this.dialog.mContext, errorMsg);
    }
}
