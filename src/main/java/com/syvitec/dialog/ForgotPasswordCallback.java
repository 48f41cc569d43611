/*
 * Handles the reset-password verification response. It passes the returned token, together with
 * the phone and code that were submitted, to the dialog's listener, or it shows the failure
 * message as a toast.
 */
package com.syvitec.dialog;

import android.text.TextUtils;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.utils.ToastUtils;

class ForgotPasswordCallback extends RequestListenerAdapter {

    final ForgotPasswordSubmitListener submitListener;
    final String phone;
    final String securityCode;

    ForgotPasswordCallback(ForgotPasswordSubmitListener submitListener, String phone, String securityCode) {
        this.submitListener = submitListener;
        this.phone = phone;
        this.securityCode = securityCode;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        String token = (String) ((Pair) object).second;
        if (!TextUtils.isEmpty(token)) {
            if (submitListener.dialog.listener != null) {
                submitListener.dialog.listener.onVerified(token, phone, securityCode);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.showToast(submitListener.dialog.getContext(), msg);
    }
}
