package com.c4197.syvitec.observer;

/**
 * SDK 内支付页的结果码。
 */
public interface PayCallback {

    void onPayResult(int result);
}
