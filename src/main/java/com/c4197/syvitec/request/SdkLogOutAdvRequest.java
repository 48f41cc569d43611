/*
 * Requests the logout advertisement and returns Pair(200, OutBean) built from the results object.
 * A server failure gives Pair(-1, msg), and any parsing exception gives the base error result.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.OutBean;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class SdkLogOutAdvRequest extends BaseRequest {

    public SdkLogOutAdvRequest(Context context, RequestListener listener) {
        super(context, listener);

        apiName = "v3.commonservice.getSdkLogOutAdv";

    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject mainsnObject = json.getJSONObject(apiName);
            if (mainsnObject.getBoolean("isSuccess")) {
                // getJSONObject throws when results is missing or not an object, so even a
                // successful reply then yields ERROR_RESULT.
                JSONObject data = mainsnObject.getJSONObject("results");
                OutBean accountBean = new OutBean(data);
                return new Pair(200, accountBean);
            } else {
                // getString throws if msg is absent, which also ends in ERROR_RESULT.
                String errorMsg = mainsnObject.getString("msg");
                return new Pair(-1, errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    /**
     * This request sends no parameters of its own.
     */
    @Override
    public void fillParams(TreeMap params) {

    }
}
