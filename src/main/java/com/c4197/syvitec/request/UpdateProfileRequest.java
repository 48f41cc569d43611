/*
 * Updates one profile field: the caller's key becomes the parameter name and the value becomes its
 * content, so one class serves any field. Success gives a 200 pair with the server message,
 * failure gives a -1 pair, and a parse error gives ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 更新用户资料中的单个字段
 */
public class UpdateProfileRequest extends BaseRequest {
    private String key;
    private String mValue;

    public UpdateProfileRequest(Context context, String key, String value, RequestListener listener) {
        super(context, listener);

        this.key = key;
        this.mValue = value;
        apiName = "v3.user." + "updateProfile";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            String mag = jsonDate.getString("msg");
            boolean isSuccess = jsonDate.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair(200, mag);
            } else {
                return new Pair(-1, mag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        // Sends only one field per request; for example, key nickname with value abc sends
        // nickname=abc.
        params.put(key, mValue);
    }
}
