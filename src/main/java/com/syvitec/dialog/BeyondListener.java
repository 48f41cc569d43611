package com.syvitec.dialog;

import com.syvitec.bean.UserInfo3;
import com.c4197.ccsdk.SdkUser;

public interface BeyondListener {

    void onSecurityWarning();

    void onLoginRequested(UserInfo3 account, String token);

    void onLoginSuccess(SdkUser user);
}
