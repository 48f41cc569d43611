package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.config.UserSession;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 一键登录：用授权页拿到的 token 登录本机号码的账号（未注册则注册）
 */
public class ShanyanLoginRequest extends BaseRequest {

    private String flashToken;

    public ShanyanLoginRequest(Context context, String token, RequestListener listener) {
        super(context, listener);
        flashToken = token;
        apiName = "v3.user.loginByFlash";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            if (!json.getBoolean("isSuccess")) {
                return new Pair(json.optInt("code", -1), json.getString("msg"));
            }
            SdkUser user = new SdkUser(json.getJSONObject("results"));
            LoginCache.getInstance().saveAccount(mContext, user.primaryUid, user.phone, user.primaryUserName, user.primaryToken, 3);
            LoginCache.getInstance().saveUser(mContext, user.primaryUid, user.account, user.primaryUserName, user.primaryToken, 3);
            UserSession.getInstance().saveAccountAndToken(user.account, user.primaryToken);
            return new Pair<>(200, user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("flash_token", flashToken);
    }

    @Override
    protected boolean needsUserId() {
        return false;
    }
}
