/*
 * Cancel listener for the recharge reminder dialog: cancelling counts as acknowledgement and
 * continues the recharge with the channel held by its RechargeAuthCallback.
 */
package com.c4197.syvitec.app;

import android.content.DialogInterface;

final class RechargeCancelListener implements DialogInterface.OnCancelListener {

    final RechargeAuthCallback callback;

    RechargeCancelListener(RechargeAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.callback.activity.rechargeCheckPassed(this.callback.info);
    }
}
