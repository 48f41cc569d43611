/*
 * Changes a logged-in user's password through "user.updatePasswordByUser". The caller supplies the
 * new password with setNewPassword, and fillParams sends it encoded as new_password. On success
 * parseData clears the password kept in UserSession and returns Pair(200, message); a refusal
 * gives Pair(-1, message).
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
 * 登录状态更改密码
 */

public class UpdatePasswordRequest extends BaseRequest {

    private String newPassword;

    public UpdatePasswordRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "user.updatePasswordByUser";
    }

    public UpdatePasswordRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            // msg is read before isSuccess, so a reply without msg ends in ERROR_RESULT even when
            // the change succeeded.
            String message = json.getString("msg");
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
                // The stored session password is set to "" only on success; after a refusal it is
                // left as it was.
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
        // If encode throws, the exception is printed and new_password is simply missing from the
        // parameter map.
        try {
            params.put("new_password", encode(newPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
