/*
 * Receives fast-registration outcomes: a new user with credentials, or a fallback phone.
 */
package com.syvitec.dialog;

import com.c4197.ccsdk.SdkUser;

public interface FastRegisterListener {
    void onRegisterFallback(String phone);
    void onRegistered(SdkUser user, String userName, String password);
}
