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
 * 授权码登录（应用市场账号授权返回的 code，6）
 */
public class LoginByCodeRequest extends BaseRequest {

    private String authCode;
    private int loginType;

    public LoginByCodeRequest(Context context, String code, int loginType, RequestListener listener) {
        super(context, listener);
        authCode = code;
        this.loginType = loginType;
        apiName = "v3.user.loginByAuthCode";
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
        params.put("code", authCode);
        params.put("login_type", loginType);
    }

    @Override
    protected boolean needsUserId() {
        return false;
    }
}
