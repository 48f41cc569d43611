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
 * 账号密码登录
 */
public class LoginByPasswordRequest extends BaseRequest {

    private String mUserName, password;

    public LoginByPasswordRequest(Context context, String username, String password, RequestListener listener) {
        super(context, listener);
        mUserName = username;
        this.password = password;
        apiName = "v3.user.loginByPassword";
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
                LoginCache.getInstance().saveAccount(mContext, user.primaryUid, mUserName, user.primaryUserName, user.primaryToken, 1);
                LoginCache.getInstance().saveUser(mContext, user.primaryUid, user.account, user.primaryUserName, user.primaryToken, 1);
                UserSession.getInstance().saveAccountAndPassword(mUserName, password);
                return new Pair<>(200, user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("username", mUserName);
        params.put("password", password);
    }

    @Override
    protected boolean needsUserId() {
        return false;
    }
}
