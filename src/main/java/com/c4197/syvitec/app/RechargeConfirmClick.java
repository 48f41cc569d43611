/*
 * Confirm-button handler of the recharge reminder dialog; it continues the recharge with the pay
 * channel stored on its RechargeAuthCallback.
 */
package com.c4197.syvitec.app;

import android.view.View;

final class RechargeConfirmClick implements View.OnClickListener {

    final RechargeAuthCallback callback;

    RechargeConfirmClick(RechargeAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.activity.rechargeCheckPassed(this.callback.info);
    }
}
