/*
 * Changes the password by sending the old and new values. On success it clears the password held
 * in UserSession and returns the server message in a 200 pair; otherwise it returns a -1 pair with
 * the message.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.config.UserSession;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 修改密码请求
 */

public class UpdatePasswordByOldPasswordRequest extends BaseRequest {
    private String oldPassword;
    private String newPassword;

    public UpdatePasswordByOldPasswordRequest(Context context, String oldPassword, String newPassword, RequestListener listener) {
        super(context, listener);

        this.oldPassword = oldPassword;
        this.newPassword = newPassword;

        apiName = "v3.user." + "updatePassword";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            String mag = jsonDate.getString("msg");
            boolean isSuccess = jsonDate.getBoolean("isSuccess");
            if(isSuccess){
                // The session changes only when a success reply parses; failure replies and parse
                // errors leave the stored password as it was.
                UserSession.getInstance().setPassword("");
                return new Pair(200, mag);
            }else {
                return new Pair(-1, mag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        // These parameter names use underscores, unlike the camelCase keys of the v4 requests.
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
    }
}
