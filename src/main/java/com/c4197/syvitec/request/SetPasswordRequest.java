/*
 * Sets a new password through "v3.user.setPassword". setNewPassword must be called before the
 * request is sent. fillParams runs the value through the base class's encode and stores the result
 * as new_password. parseData returns Pair(200, message) or Pair(-1, message), and ERROR_RESULT
 * when msg or isSuccess is missing.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 修改密码
 */

public class SetPasswordRequest extends BaseRequest {

    private String newPassword;

    public SetPasswordRequest(Context context, RequestListener l) {
        super(context, l);
        apiName = "v3.user.setPassword";
    }

    public SetPasswordRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            // msg is read before isSuccess, so a reply without msg fails with ERROR_RESULT even on
            // success.
            String message = json.getString("msg");
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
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
        // If encode throws, the exception is printed and fillParams returns normally with no
        // new_password key in the map.
        try {
            params.put("new_password", encode(newPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
