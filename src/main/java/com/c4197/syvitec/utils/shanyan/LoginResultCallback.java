/*
 * Outcome of a login step: success carries no data, and failure carries only the error message.
 */
package com.c4197.syvitec.utils.shanyan;

public interface LoginResultCallback {
    void onSuccess();

    void onFailure(String errMsg);
}
