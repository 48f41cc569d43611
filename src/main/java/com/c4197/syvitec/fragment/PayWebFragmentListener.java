package com.c4197.syvitec.fragment;

/**
 * 支付结果监听：200 成功，201 失败，203 取消，204 等待确认
 */
public interface PayWebFragmentListener {

    void onPayResult(int resultCode);
}
