/*
 * Resets a forgotten password through "v3.user.resetPasswordByPhone" using a phone number, an SMS
 * validation code and the new password. fillParams sends the three values as given. parseData
 * returns Pair(200, message) or Pair(-1, message), and returns ERROR_RESULT when msg or isSuccess
 * is missing.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.config.UserSession;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 重置密码
 */

public class ResetPasswordByPhoneRequest extends BaseRequest {

    private String mPhone, validateCode, newPassword;

    public ResetPasswordByPhoneRequest(Context context, String phone,
                                       String code, String newPassword,
                                       RequestListener listener) {
        super(context, listener);
        mPhone = phone;
        validateCode = code;
        this.newPassword = newPassword;
        apiName = "v3.user.resetPasswordByPhone";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            // msg is read before isSuccess, so a reply without msg fails with ERROR_RESULT even if
            // the reset succeeded.
            String message = json.getString("msg");
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
                // On success the password kept in UserSession is set to "", so the old password no
                // longer stays in the session.
                UserSession.getInstance().setPassword("");
                return new Pair(200, message);
            } else {
                return new Pair(-1, message);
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
        params.put("new_password", newPassword);
    }

}
