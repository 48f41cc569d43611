package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.request.GetUserAuthProfileRequest;
import com.c4197.syvitec.sdk.SDK;

/**
 * 实名认证后重新拉取实名信息（成年与否），据此开启或更新防沉迷，再回调结果；
 * 同一时间只拉一次，reset() 后可再拉
 */
public class AuthManager {

    private static AuthManager instance;

    private boolean authenticating;

    public static synchronized AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    public void authenticate(final LoginResultCallback callback) {
        if (authenticating) {
            return;
        }
        authenticating = true;
        new GetUserAuthProfileRequest(SDK.getInstance().getApplication(), new AdultCheckResponseHandler(this, callback) {
            @Override
            public void onFinish() {
                super.onFinish();
                authenticating = false;
            }
        }).postRequest();
    }

    public void reset() {
        authenticating = false;
    }
}
