/*
 * Reports the outcome of a verification-code request as a toast shown through the SecurityCode
 * view's context and resources, masking the phone number on success.
 */
package com.c4197.syvitec.view;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class VerificationCodeCallback extends RequestListenerAdapter {

    final SecurityCode code;
    final String phoneNumber;

    VerificationCodeCallback(SecurityCode code, String phoneNumber) {
        this.code = code;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);

        // Keeps the first three characters and everything from index 7 on, so the number needs at
        // least 7 characters; 12345678901 becomes 123****8901.
        String hiddenPhoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        String textTemplate = code.getResources().getString(R.string
                .c4197_lion_toast_get_verification_code_success);
        String text = String.format(textTemplate, hiddenPhoneNumber);
        ToastUtils.showToast(code.getContext(), text);
    }

    @Override
    public void onFailure(int failureCode, String msg) {
        super.onFailure(failureCode, msg);

        // A fixed failure text is shown; failureCode and msg only reach the superclass.
        ToastUtils.showToast(code.getContext(), code.getResources().getString(R.string.c4197_lion_toast_get_verification_code_fail));
    }
}
