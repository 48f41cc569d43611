/*
 * Asks the server whether the given IP address passes its origin check and wraps the server's
 * boolean answer in a Pair with code 200. If the reply is missing, malformed or unsuccessful, it
 * returns the base class's error result instead.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckIpFromChinaRequest extends BaseRequest {

    private String ip;

    public CheckIpFromChinaRequest(Context context, String ip, RequestListener listener) {
        super(context, listener);
        this.ip = ip;

        apiName = "v4.report.ccIp.checkFromChina";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject mainsnObject = json.getJSONObject(apiName);
            if (mainsnObject.optBoolean("isSuccess")) {
                // optBoolean yields false when results is absent or not a boolean, so a successful
                // reply without a usable flag still returns Pair(200, false) rather than the error
                // result.
                Boolean data = mainsnObject.optBoolean("results");
                return new Pair(200, data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        // The address goes out under the single parameter name ip, exactly as passed to the
        // constructor.
        params.put("ip", ip);
    }
}
