package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 找回密码：校验手机号与短信验证码，返回该手机号绑定的账号名
 */
public class ForgotPasswordRequest extends BaseRequest {

    private String mPhone, validateCode;

    public ForgotPasswordRequest(Context context, String phone, String code, RequestListener listener) {
        super(context, listener);
        mPhone = phone;
        validateCode = code;
        apiName = "v3.user.checkResetPasswordSms";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            String message = json.getString("msg");
            if (json.getBoolean("isSuccess")) {
                return new Pair<>(200, json.getJSONObject("results").optString("username"));
            }
            return new Pair<>(-1, message);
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
