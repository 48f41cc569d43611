/*
 * Listener for the phone update posted from the switch-account dialog; it reaches the view through
 * the SwitchCodeCallback that created it. Success closes the switch dialog, shows a toast and asks
 * AccountRefresher to refresh; failure toasts the description; finish closes the loading dialog.
 */
package com.c4197.syvitec.view.item;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.observer.AccountRefresher;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class SwitchAccountRequest extends RequestListenerAdapter {
    final SwitchCodeCallback callback;
    SwitchAccountRequest(SwitchCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object entity) {
        super.onSuccess(entity);
        this.callback.view.dismissSwitchAccountDialog();
        ToastUtils.showToast(this.callback.view.getContext(), this.callback.view.getContext().getString(R.string.c4197_lion_toast_switch_account_bind_phone_success));
        AccountRefresher.getInstance().refresh();
    }

    @Override
    public void onFailure(int errorCode, String descrip) {
        super.onFailure(errorCode, descrip);
        ToastUtils.showToast(this.callback.view.getContext(), descrip);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.callback.view.closeDlgLoading();
    }
}
