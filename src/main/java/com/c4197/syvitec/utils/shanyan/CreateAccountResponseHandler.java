/*
 * Handles the quick-register reply started by AuthBindHelper.createAccount. It takes the new
 * SdkUser from the Pair's second element, stores the user's primary token in ApiClient before
 * notifying the callback, and dismisses the loading dialog in onFinish.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.syvitec.dialog.DialogManager;
import com.c4197.ccsdk.SdkUser;

final class CreateAccountResponseHandler extends RequestListenerAdapter {
    final ShanyanResultListener callback;

    CreateAccountResponseHandler(ShanyanResultListener createCallback) {
        callback = createCallback;
    }

    @Override
    public void onSuccess(Object dataSrc) {
        super.onSuccess(dataSrc);
        Pair pair = (Pair) dataSrc;
        ApiClient.getInstance().setToken(((SdkUser)pair.second).primaryToken);
        if (callback != null) {
            callback.onSuccess((SdkUser)pair.second);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        super.onFailure(errCode, errMsg);
        // Only the message reaches the callback; the error code is dropped.
        if (callback != null) {
            callback.onFailure(errMsg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissLoadingDialog();
    }
}
