/*
 * Callback reporting an error with an order id, an HTTP code and a message.
 */
package com.c4197.syvitec.callback;

public interface ErrorListener {

    void onError(String orderId, int httpCode, String error);
}
