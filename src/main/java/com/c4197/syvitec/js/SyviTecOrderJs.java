package com.c4197.syvitec.js;

import android.webkit.JavascriptInterface;

/**
 * 支付H5页面调用的JS接口（页面中的对象名为 {@link #NAME}），子类实现具体逻辑
 */
public class SyviTecOrderJs {

    public static final String NAME = "SyviTecOrderJs";

    @JavascriptInterface
    public String getClientHeader() {
        return "";
    }

    @JavascriptInterface
    public String getOrderInfo() {
        return "{}";
    }

    @JavascriptInterface
    public void setTransactionNo(String transactionNo) {
    }

    @JavascriptInterface
    public void setOrderPrices(String prices) {
    }

    @JavascriptInterface
    public boolean shouldRequestInspireCoupon() {
        return false;
    }

    @JavascriptInterface
    public String getCancelOrFailedTransactionNo() {
        return "";
    }

    @JavascriptInterface
    public void wakeUpPayChannel(String payInfo, String transactionNo) {
    }

    @JavascriptInterface
    public void onPayResult(int resultCode) {
    }

    @JavascriptInterface
    public void toast(String msg) {
    }
}
