/*
 * Handles SmsVerifyDialog's quick-register request. Success passes the new user, its account and
 * its password to the listener. A failure whose message carries the fixed prefix ends in a
 * fallback, and any other failure schedules a retry.
 */
package com.syvitec.dialog;

import com.syvitec.bean.LoginUser;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.ccsdk.SdkUser;

/**
 * Handles the fast-registration request result for {@link SmsVerifyDialog}.
 */
class SmsSendCallback extends RequestListenerAdapter {

    final SmsVerifyDialog dialog;

    SmsSendCallback(SmsVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        if (this.dialog.listener != null) {
            // data is expected to be a Pair whose second value is both an SdkUser and a LoginUser.
            Pair pair = (Pair) data;
            this.dialog.listener.onRegistered((SdkUser) pair.second,
                    ((LoginUser) pair.second).account,
                    ((LoginUser) pair.second).pwd);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // The prefix is stripped and the remainder becomes the failure toast text.
        if (message.startsWith("10105==")) {
            message = message.substring("10105==".length());
            this.dialog.onRegisterFailed(this.dialog.mPhone, message);
            return;
        }
        this.dialog.scheduleRetry();
    }
}
