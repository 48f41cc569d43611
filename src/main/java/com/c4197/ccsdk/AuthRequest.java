/*
 * Sends a login sync for a partner's user and maps the JSON reply to a result. The base request
 * gathers parameters through fillParams into a sorted map and hands the reply to parseData, which
 * finds its payload under the key held in apiName, set by the constructor.
 */
package com.c4197.ccsdk;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class AuthRequest extends BaseRequest {
    private String partnerCode;
    private String partnerUserId;
    private String partnerUserToken;
    private String extParam;

    public AuthRequest(Context context, String partnerCode, String partnerUserId, String partnerUserToken, String extParam,
                       RequestListener listener) {
        super(context, listener);
        this.partnerCode = partnerCode;
        this.partnerUserId = partnerUserId;
        this.partnerUserToken = partnerUserToken;
        this.extParam = extParam;
        this.apiName = "v3.ccsdk.syncLogin";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            // A missing payload or isSuccess field throws and falls to the catch below.
            JSONObject sub = json.getJSONObject(apiName);
            if (sub.getBoolean("isSuccess")) {
                JSONObject results = sub.getJSONObject("results");
                if (results != null) {
                    UserInfo info = new UserInfo();
                    // optString gives an empty string for absent fields.
                    info.uid = results.optString("user_id");
                    info.token = results.optString("authorization_token");
                    info.userName = results.optString("username");
                    info.displayName = results.optString("display_name");
                    info.phone = results.optString("phone");
                    // Success gives code 200 with the user; a failed call gives -1 with the
                    // server's message.
                    return new Pair(200, info);
                } else {
                    return "";
                }
            } else {
                String msg = sub.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any JSON failure, including a missing msg, returns the base class's error result.
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("partnerCode", partnerCode);
        params.put("partnerUserId", partnerUserId);
        params.put("partnerUserToken", partnerUserToken);
        // extParam is sent only when it is neither null nor empty; the other three are always put.
        if (!TextUtils.isEmpty(extParam))
            params.put("extParam", extParam);
    }

}
