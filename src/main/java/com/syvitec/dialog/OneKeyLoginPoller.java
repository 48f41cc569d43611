/*
 * Waits for one-key phone info by re-posting itself on the SDK handler. Either outcome closes the
 * loading dialog before running its callback.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.sdk.SyviTecSdkOL;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;

/** 每 50ms 轮询一键登录是否就绪, 超过 3 秒走超时回调 */
class OneKeyLoginPoller implements Runnable {
    final DialogManager flow;
    final long startTime;
    final Runnable onReady;
    final Runnable onTimeout;

    OneKeyLoginPoller(DialogManager flow, long startTime, Runnable onReady, Runnable onTimeout) {
        this.flow = flow;
        this.startTime = startTime;
        this.onReady = onReady;
        this.onTimeout = onTimeout;
    }

    @Override
    public void run() {
        boolean phoneInfoFinished = ShanyanLoginHelper.getInstance().isPhoneInfoFinished();
        LogUtils.log("ShanyanHelper", "waite for one key login", Boolean.valueOf(phoneInfoFinished), Long.valueOf(System.currentTimeMillis() - startTime));
        // Readiness is checked before the timeout, so a result found on the last poll still counts
        // as ready.
        if (phoneInfoFinished) {
            flow.dismissLoadingDialog();
            onReady.run();
        } else if (System.currentTimeMillis() - startTime >= 3000L) {
            flow.dismissLoadingDialog();
            onTimeout.run();
        } else {
            SyviTecSdkOL.getHandler().postDelayed(this, 50L);
        }
    }
}
