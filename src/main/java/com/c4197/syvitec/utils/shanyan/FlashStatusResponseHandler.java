/*
 * Handles the reply to the flash-status request. Success stores the FlashLoginInfo on the helper's
 * cachedPhoneInfo, so the helper keeps the latest status, and then hands it to the callback.
 * Failure hands the callback null and leaves the cache alone.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.syvitec.bean.FlashLoginInfo;
import com.c4197.syvitec.utils.LogUtils;

class FlashStatusResponseHandler extends RequestListenerAdapter {
    final ShanyanLoginHelper owner;
    final FlashStatusCallback callback;

    FlashStatusResponseHandler(ShanyanLoginHelper helper, FlashStatusCallback statusCallback) {
        owner = helper;
        callback = statusCallback;
    }

    @Override
    public void onSuccess(Object dataSrc) {
        super.onSuccess(dataSrc);
        Pair pair = (Pair) dataSrc;
        // The status is cached before the callback runs, so the callback can read it back from the
        // helper.
        owner.cachedPhoneInfo = (FlashLoginInfo) pair.second;
        LogUtils.log("ShanyanHelper", "requestCheckFlashStatus", "ProtocolLoginCheckFlashStatus onUpdatePasswordSuccess");
        LogUtils.log("ShanyanHelper", "requestCheckFlashStatus", "flashStatus:" + owner.cachedPhoneInfo.flashStatus);
        if (callback != null) {
            callback.onResult(owner.cachedPhoneInfo);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        super.onFailure(errCode, errMsg);
        LogUtils.log("ShanyanHelper", "requestCheckFlashStatus", "ProtocolLoginCheckFlashStatus onFailure");
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
