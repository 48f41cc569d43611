/*
 * Receives the Shanyan SDK init status. Only when the code equals 1022 does it mark the helper
 * initialised and start the phone-info prefetch; any other code is just logged.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.utils.LogUtils;
import com.chuanglan.shanyan_sdk.listener.InitListener;

class InitCallback implements InitListener {
    final ShanyanLoginHelper owner;

    InitCallback(ShanyanLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void getInitStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "init", "code:" + code, "result:" + result);
        if (code == 1022) {
            owner.initSuccess = true;
            LogUtils.log("ShanyanHelper", "init OneKeyLoginManager", "mIsInitSuccess:" + owner.initSuccess);

            // The prefetch must follow init, because openAuth will not open the page until phone
            // info has succeeded.
            owner.getPhoneInfo2();
        }
    }
}
