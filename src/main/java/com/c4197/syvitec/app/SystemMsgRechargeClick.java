/*
 * Click listener on the system message screen that opens the wallet recharge page through the SDK
 * singleton, using the activity's context.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.sdk.SyviTecSdk;

final class SystemMsgRechargeClick implements View.OnClickListener {

    final SystemMsgItemActivity activity;

    SystemMsgRechargeClick(SystemMsgItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SyviTecSdk.getInstance().gotoMyWalletRecharge(activity.mContext);
    }
}
