/*
 * Handles the server reply to a one-key login request, closing the auth page first in both cases.
 * Success passes the returned SdkUser to the listener and re-fetches flash status. Failure shows
 * the server message and reports failure.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.SdkUser;

class ProtocolLoginRequestCallback extends RequestListenerAdapter {
    final OpenAuthCallback callback;

    ProtocolLoginRequestCallback(OpenAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        LogUtils.log("ShanyanHelper", "ProtocolLoginByShanyan onUpdatePasswordSuccess");
        // Expects a Pair whose second element is the logged-in SdkUser.
        Pair pair = (Pair) data;
        if (callback.listener != null) {
            callback.listener.onLoginSuccess((SdkUser) pair.second);
        }
        // Re-fetches flash status from the server and overwrites cachedPhoneInfo with the reply.
        callback.owner.bindSuccessRefresh();
    }


    @Override
    public void onFailure(int errCode, String message) {
        super.onFailure(errCode, message);
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        LogUtils.log("ShanyanHelper", "ProtocolLoginByShanyan onFailure errMsg:" + message);
        ToastUtils.showToast(callback.owner.mContext, message);
        if (callback.listener != null) {
            callback.listener.onFailure();
        }
    }
}
