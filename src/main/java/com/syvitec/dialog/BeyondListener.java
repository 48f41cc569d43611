/*
 * Callbacks from OtherUserBindPhoneBeyond15Dialog: a security warning, a request to log in
 * elsewhere, or a finished login.
 */
package com.syvitec.dialog;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.ccsdk.SdkUser;

public interface BeyondListener {

    void onSecurityWarning();

    void onLoginRequested(PhoneOwnerInfo account, String token);

    void onLoginSuccess(SdkUser user);
}
