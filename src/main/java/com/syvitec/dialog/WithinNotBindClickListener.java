/*
 * Not-bind button handler: toasts the account-security reminder and calls onSecurityWarning if a
 * listener is set, exactly as WithinCancelListener does on cancel. It does not dismiss the dialog.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class WithinNotBindClickListener implements View.OnClickListener {
    private final OtherUserBindPhoneWithin15Dialog dialog;

    WithinNotBindClickListener(OtherUserBindPhoneWithin15Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(dialog.mContext, R.string.c4197_lion_dlg_login_bind_phone_ensure_account_security);
        if (null != dialog.listener) {
            dialog.listener.onSecurityWarning();
        }
    }
}
