/*
 * Stand-in for the Alipay SDK's pay entry (com.alipay.sdk.app.PayTask). No Alipay here: payV2 answers
 * resultStatus "6001" (the user cancelled). Only a test's own call to answerNext may make it answer another
 * status (e.g. "9000", paid), once; a paid answer first has Alipay's server notify the platform (ChannelServer).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import standin.channel.ChannelServer;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextStatus;

    /** For tests: the resultStatus the next payV2 answers. */
    public static synchronized void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus != null ? nextStatus : "6001";
        nextStatus = null;
        return status;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        String status = takeStatus();
        if ("9000".equals(status)) {
            ChannelServer.paid(orderInfo);
        }
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "");
        return result;
    }
}
