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
 * 手机号 + 短信验证码登录（未注册的手机号自动注册）
 */
public class RegisterLoginRequest extends BaseRequest {

    private String mPhone, validateCode;

    public RegisterLoginRequest(Context context, String phone, String code, RequestListener listener) {
        super(context, listener);
        mPhone = phone;
        validateCode = code;
        apiName = "v3.user.sdk.loginByPhoneNum";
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
                LoginCache.getInstance().saveAccount(mContext, user.primaryUid, mPhone, user.primaryUserName, user.primaryToken, 2);
                LoginCache.getInstance().saveUser(mContext, user.primaryUid, user.account, user.primaryUserName, user.primaryToken, 2);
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
        params.put("phone", mPhone);
        params.put("validate_code", validateCode);
    }

    @Override
    protected boolean needsUserId() {
        return false;
    }
}
