/*
 * Sends the new authorization token to the "v3.user.bindCc" API and reports the server message.
 * parseData reads "msg" before it checks isSuccess, so the message comes back either way:
 * Pair(200, msg) on success or Pair(-1, msg) on failure.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class BindCcRequest extends BaseRequest {

    private String mToken;

    public BindCcRequest(Context context,String token, RequestListener listener) {
        super(context, listener);
        apiName = "v3.user.bindCc";
        this.mToken = token;
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;
        try {
            resultJson = json.getJSONObject(apiName);
            // A response without "msg" throws here and ends in ERROR_RESULT, even when isSuccess
            // is true.
            String msg = resultJson.getString("msg");

            if (resultJson.getBoolean("isSuccess")) {
                return new Pair(200, msg);
            }else {

                return new Pair(-1, msg);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }


    @Override
    public void fillParams(TreeMap params) {
        params.put("new_authorization_token", mToken);

    }
}
