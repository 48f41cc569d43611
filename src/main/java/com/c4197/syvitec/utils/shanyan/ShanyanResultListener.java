/*
 * Callback pair for a one-key result: a user on success, a message string on failure.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.ccsdk.SdkUser;

public interface ShanyanResultListener {
    void onSuccess(SdkUser sdkUser);

    void onFailure(String err);
}
