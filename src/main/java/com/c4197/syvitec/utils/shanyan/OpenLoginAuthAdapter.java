/*
 * Reports the outcome of opening the one-key auth page and logs how long it took since startTime.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.AuthResultListener;
import com.c4197.syvitec.utils.LogUtils;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

class OpenLoginAuthAdapter implements OpenLoginAuthListener {
    final ShanyanLoginHelper owner;
    /**
     * Wall-clock milliseconds captured by the caller, used only for the elapsed-time log.
     */
    final long startTime;
    final AuthResultListener listener;

    OpenLoginAuthAdapter(ShanyanLoginHelper helper, long startTimeMillis, AuthResultListener bindListener) {
        owner = helper;
        startTime = startTimeMillis;
        listener = bindListener;
    }

    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "getOpenLoginAuthStatus spend time:", System.currentTimeMillis() - startTime);
        LogUtils.log("ShanyanHelper", "getOpenLoginAuthStatus", "code:" + code, "result:" + result);
        // Any code other than 1000 is passed on as an empty token with isFlash false, so
        // BindAuthForwarder falls back to the rebind dialog. Code 1000 only signals that the page
        // opened.
        if (code != 1000) {
            if (listener != null) {
                listener.onAuthResult("", false);
            }
        } else {
            if (listener != null) {
                listener.onAuthPageOpened();
            }
        }

    }
}
