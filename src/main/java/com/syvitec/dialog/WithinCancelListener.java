/*
 * Handles cancellation of OtherUserBindPhoneWithin15Dialog by toasting the account-security
 * reminder and then calling onSecurityWarning if a listener is set, the same steps as the not-bind
 * button.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class WithinCancelListener implements DialogInterface.OnCancelListener {
    private final OtherUserBindPhoneWithin15Dialog dialog;

    WithinCancelListener(OtherUserBindPhoneWithin15Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog1) {
        ToastUtils.showToast(dialog.mContext, R.string.c4197_lion_dlg_login_bind_phone_ensure_account_security);
        if (null != dialog.listener) {
            dialog.listener.onSecurityWarning();
        }
    }
}
