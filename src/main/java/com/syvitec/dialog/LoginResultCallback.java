/*
 * Request listener that turns a login result into host callback calls. On success it takes the
 * SdkUser from the second slot of the returned Pair and reports it; on failure it toasts the
 * message and asks the host to finish the auth activity. onFinish dismisses the shared loading
 * dialog.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class LoginResultCallback extends RequestListenerAdapter {
    final LoginDialogHost owner;

    LoginResultCallback(LoginDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        // The result must be a Pair whose second element is an SdkUser, or the casts throw
        // ClassCastException.
        Pair pair = (Pair) obj;
        if (this.owner.listener != null) {
            this.owner.listener.onLoginSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int i, String message) {
        super.onFailure(i, message);
        ToastUtils.showToast(this.owner.mContext, message);
        if (this.owner.listener != null) {
            this.owner.listener.onFinishAuthActivity();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissLoadingDialog();
    }
}
