/*
 * Records the phone-info prefetch outcome on the helper. Every call marks the prefetch finished
 * and no longer in progress, and sets success only when the code equals 1022.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.utils.LogUtils;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

class PhoneInfoCallback implements GetPhoneInfoListener {
    final ShanyanLoginHelper owner;

    PhoneInfoCallback(ShanyanLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void getPhoneInfoStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "getPhoneInfo", "code:" + code, "result:" + result);
        owner.phoneInfoFinished = true;
        owner.phoneInfoInProgress = false;
        // Any other code leaves an earlier success flag as it was.
        if (code == 1022) {
            owner.phoneInfoSuccess = true;
        }
        LogUtils.log("ShanyanHelper", "getPhoneInfo", "mGetPhoneInfoSuccess:" + owner.phoneInfoSuccess);
    }
}
