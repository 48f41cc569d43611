/*
 * Handles the reply to a request made during login: on success it starts or updates anti-addiction
 * tracking where required and then reports success, and on failure it passes only the error
 * message on.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager;

class AdultCheckResponseHandler extends RequestListenerAdapter {
    final AuthManager owner;
    final LoginResultCallback callback;

    AdultCheckResponseHandler(AuthManager manager, LoginResultCallback resultCallback) {
        owner = manager;
        callback = resultCallback;
    }

    @Override
    public void onSuccess(Object dataSrc) {
        super.onSuccess(dataSrc);
        // Anti-addiction is refreshed whenever it is already enabled; otherwise it is started only
        // for a user whose entity-auth record is not adult, so adults skip it.
        if (AntiAddictionManager.getInstance().isAntiAddictionEnabled()) {
            AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
        } else {
            if (!SDK.getInstance().getEntityAuthBean().isAdult()) {
                AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        super.onFailure(errCode, errMsg);
        if (callback != null) {
            callback.onFailure(errMsg);
        }
    }
}
