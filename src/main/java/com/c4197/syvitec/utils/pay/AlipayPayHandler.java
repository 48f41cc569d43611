package com.c4197.syvitec.utils.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.c4197.syvitec.manager.PayResultManager;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付宝，结果交给 PayResultManager
 */
public class AlipayPayHandler {

    public void pay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                PayResultManager.getInstance().onPayResult(toPayResult(result.get("resultStatus")));
            }
        }).start();
    }

    /**
     * 9000 成功，8000/6004 处理中，6001 取消，其他失败
     */
    static int toPayResult(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            return 200;
        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
            return 204;
        } else if ("6001".equals(resultStatus)) {
            return 203;
        }
        return 201;
    }
}
