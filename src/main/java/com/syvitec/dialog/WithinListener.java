/*
 * Callbacks from OtherUserBindPhoneWithin15Dialog: a security warning, binding another phone, or a
 * finished login.
 */
package com.syvitec.dialog;

import com.c4197.ccsdk.SdkUser;

public interface WithinListener {

    void onSecurityWarning();

    void onOtherPhoneBind();

    void onLoginSuccess(SdkUser user);
}
