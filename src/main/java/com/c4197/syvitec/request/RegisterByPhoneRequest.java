/*
 * Registers a new user with a phone number, SMS validation code and password through
 * "v3.user.registerByPhone". fillParams sends the three constructor values as phone, validate_code
 * and password. On success parseData builds an SdkUser from "results", records it with
 * LoginCache.saveUser and returns Pair(200, user). A refusal gives Pair(-1, message).
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 使用手机号注册
 */
public class RegisterByPhoneRequest extends BaseRequest {

    private String mPhone, validateCode, password;

    public RegisterByPhoneRequest(Context context, String phone, String code, String password,
                                  RequestListener l) {
        super(context, l);
        mPhone = phone;
        this.validateCode = code;
        this.password = password;
        apiName = "v3.user.registerByPhone";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            // A refusal returns before anything is saved locally.
            if (!isSuccess) {
                String message = json.getString("msg");
                return new Pair(-1, message);
            }
            JSONObject userData = json.getJSONObject("results");
            if (userData != null) {
                SdkUser user = new SdkUser(userData);
                // The username and quick registration requests call both saveAccount and saveUser
                // with type 1. This one calls only saveUser, uses type 2, and writes nothing to
                // UserSession.
                LoginCache.getInstance().saveUser(mContext, user.primaryUid, user
                        .account, user.primaryUserName, user.primaryToken, 2);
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
        params.put("password", password);
    }

}
