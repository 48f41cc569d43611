/*
 * Asks "v3.sdk.checkAccount" about the given username and returns the server's boolean verdict.
 * Success returns Pair(200, Boolean) taken from "results", and failure returns Pair(-1, msg). A
 * missing key or a non-boolean "results" makes getBoolean throw, which yields ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckAccountRequest extends BaseRequest {
    private String username;

    public CheckAccountRequest(Context context,String username,RequestListener listener) {
        super(context, listener);
        this.username=username;

        apiName = "v3.sdk.checkAccount";
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            resultJson = json.getJSONObject(apiName);

            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (isSuccess) {
                    // The payload is the boolean itself, so true and false both arrive with code
                    // 200; callers must read the value, not only the code.
                    boolean result = resultJson.getBoolean("results");
                    return new Pair(200, result);
            } else {
                //获取msg信息
                String msg = resultJson.getString("msg");
                return new Pair(-1, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {

        params.put("username", username);
    }
}
