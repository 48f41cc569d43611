/*
 * Relays the bind-phone dialog outcome to PhoneBindManager: success reports a bound phone, cancel
 * reports not bound.
 */
package com.c4197.syvitec.utils.shanyan;

import com.syvitec.dialog.BindDialogListener;
import com.c4197.syvitec.manager.PhoneBindManager;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.LogUtils;

final class AuthDialogListener implements BindDialogListener {
    @Override
    public void onBindSuccess() {
        // Logs the login state only; the reported result is always true here.
        LogUtils.log("tester", SDK.getInstance().isLogin());
        PhoneBindManager.getInstance().notifyPhoneBindResult(true);
    }

    @Override
    public void onBindCancel() {
        PhoneBindManager.getInstance().notifyPhoneBindResult(false);
    }
}
