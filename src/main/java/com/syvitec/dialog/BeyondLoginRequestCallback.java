/*
 * Receives the RegisterLoginRequest result started by OtherUserBindPhoneBeyond15Dialog.login().
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class BeyondLoginRequestCallback extends RequestListenerAdapter {
    private final OtherUserBindPhoneBeyond15Dialog dialog;

    BeyondLoginRequestCallback(OtherUserBindPhoneBeyond15Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // The success payload is a Pair whose second element is cast to SdkUser; any other payload
        // type throws ClassCastException.
        Pair result = (Pair) object;
        if (null != dialog.listener) {
            dialog.listener.onLoginSuccess((SdkUser) result.second);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        // Failure toasts the server's message and does not dismiss the dialog.
        ToastUtils.showToast(dialog.mContext, errorMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Closes the loading dialog opened in login().
        DialogManager.getInstance().dismissLoadingDialog();
    }
}
