/*
 * Receives the flash-status reply requested by bindSuccessRefresh and stores its payload as the
 * helper's cached phone info; a failure leaves the cache as it was.
 */
package com.c4197.syvitec.utils.shanyan;

import com.syvitec.bean.FlashLoginInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class FlashStatusRequestCallback extends RequestListenerAdapter {
    final ShanyanLoginHelper owner;

    FlashStatusRequestCallback(ShanyanLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // Expects a Pair whose second element is a FlashLoginInfo; another type there throws
        // ClassCastException.
        Pair result = (Pair) data;
        owner.cachedPhoneInfo = (FlashLoginInfo) result.second;
    }

    @Override
    public void onFailure(int errCode, String message) {
        super.onFailure(errCode, message);
    }
}
