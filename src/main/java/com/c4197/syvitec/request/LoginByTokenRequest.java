package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 登录凭证（access token）登录：记住的账号自动登录（5）、应用市场授权返回的 token
 */
public class LoginByTokenRequest extends BaseRequest {

    protected String accessToken;
    protected int loginType;

    public LoginByTokenRequest(Context context, String token, int loginType, RequestListener listener) {
        super(context, listener);
        accessToken = token;
        this.loginType = loginType;
        apiName = "v3.user.loginByToken";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            if (!isSuccess) {
                String message = json.getString("msg");
                return new Pair(json.optInt("code", -1), message);
            }
            JSONObject userData = json.getJSONObject("results");
            if (userData != null) {
                SdkUser user = new SdkUser(userData);
                LoginCache.getInstance().saveUser(mContext, user.primaryUid, user.account, user.primaryUserName, user.primaryToken, loginType);
                UserSession.getInstance().saveAccountAndToken(user.account, user.primaryToken);
                return new Pair<>(200, user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("access_token", accessToken);
        params.put("login_type", loginType);
    }

    @Override
    protected boolean needsUserId() {
        return false;
    }
}
