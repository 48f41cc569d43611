package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

/**
 * 授权码登录（应用市场账号授权返回的 code，6）：答复与登录凭证登录相同
 */
public class LoginByCodeRequest extends LoginByTokenRequest {

    public LoginByCodeRequest(Context context, String code, int loginType, RequestListener listener) {
        super(context, code, loginType, listener);
        apiName = "v3.user.loginByAuthCode";
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("code", accessToken);
        params.put("login_type", loginType);
    }
}
