/*
 * Handles the UpdateSdkPhoneRequest result for SwitchAccountBindPhoneDialog.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ToastUtils;

class SwitchAccountBindPhoneRequestCallback extends RequestListenerAdapter {
    private final SwitchAccountBindPhoneDialog dialog;

    SwitchAccountBindPhoneRequestCallback(SwitchAccountBindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // Stores the dialog's account.phone in the SDK, shows a success toast, then calls
        // onBindPhoneSuccess if a listener is set. The dialog isn't dismissed here.
        SDK.getInstance().updatePhone(dialog.account.phone);
        ToastUtils.showToast(dialog.getContext(), dialog.getContext().getString(
                R.string.c4197_lion_toast_switch_account_bind_phone_success));
        if (null != dialog.listener) {
            dialog.listener.onBindPhoneSuccess();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        // Failure toasts the server message and leaves the dialog open. There is no onFinish step,
        // because verifySecurityCode opens no loading dialog.
        ToastUtils.showToast(dialog.getContext(), errorMsg);
    }
}
