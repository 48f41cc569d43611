/*
 * Receives a flash-login status, or null when the status request failed.
 */
package com.c4197.syvitec.utils.shanyan;

public interface FlashStatusCallback {
    void onResult(com.syvitec.bean.FlashLoginInfo flashLoginInfo);
}
