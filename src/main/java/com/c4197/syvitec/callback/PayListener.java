/*
 * Callback delivering a result string for a given order id.
 */
package com.c4197.syvitec.callback;

public interface PayListener {

    void onPayResult(String orderId, String result);
}
