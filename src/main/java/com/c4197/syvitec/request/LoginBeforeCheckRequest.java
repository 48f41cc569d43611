/*
 * Runs a pre-login check against "v3.user.loginBybeforeCheck", sending only the SDK app id as
 * packageId. It returns false from all three needs* hooks. Success returns Pair(200, msg). Failure
 * returns the server's "code" parsed as an int, together with msg, and a missing or non-numeric
 * code yields ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class LoginBeforeCheckRequest extends BaseRequest {

    public LoginBeforeCheckRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v3.user.loginBybeforeCheck";
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            resultJson = json.getJSONObject(apiName);
            //获取msg信息
            String msg = resultJson.getString("msg");
            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair(200, msg);
            }else {
                String code = resultJson.getString("code");
                // A code of "403", for example, gives Pair(403, msg).
                int errorCode = Integer.parseInt(code);
                return new Pair(errorCode, msg);
            }


        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {

        params.put("packageId", SDK.getInstance().getAppId());
    }

    @Override
    protected boolean needsAuthToken() {
        return false;
    }

    @Override
    protected boolean needsUserId() {
        return false;
    }

    @Override
    protected boolean needsDeveloperInfo() {
        return false;
    }
}
