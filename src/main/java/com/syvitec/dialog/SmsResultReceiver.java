/*
 * Listens for SmsVerifyDialog's SMS-sent broadcast. An OK result code just unregisters the
 * receiver. Any other result code, or an exception, reports registration failure for the dialog's
 * phone.
 */
package com.syvitec.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for the SMS sent result in {@link SmsVerifyDialog}.
 */
class SmsResultReceiver extends BroadcastReceiver {

    SmsVerifyDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored. The dialog field has to be set before the
        // first broadcast arrives, because it is read here.
        if (intent.getAction().equals(this.dialog.resultAction)) {
            try {
                switch (this.getResultCode()) {
                    case Activity.RESULT_OK:
                        this.dialog.unregisterSmsReceiver();
                        break;
                    default:
                        this.dialog.onRegisterFailed(this.dialog.mPhone, null);
                        break;
                }
            } catch (Exception e) {
                this.dialog.onRegisterFailed(this.dialog.mPhone, null);
                e.getStackTrace();
            }
        }
    }
}
