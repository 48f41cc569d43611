/*
 * Submits overseas real-name verification to "v3.sdkUser.addAuthOverseas" and turns the reply into
 * a status Pair. A caller creates the request and fills the four identity values through setters
 * that return the request, so the calls can be chained. fillParams copies those values into the
 * parameter map. parseData reads the reply entry stored under apiName and returns either 200 or
 * the server's own code, each with the server message.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 海外实名认证
 */
public class AddAuthOverseasRequest extends BaseRequest {

    /**
     * Any field whose setter was never called stays null and is still put into the parameter map
     * under its key.
     */
    String realName, idCardNumber, idPhotoUrl, idWithSelfPhotoUrl;

    public AddAuthOverseasRequest(Context context, RequestListener l) {
        super(context, l);
        apiName = "v3.sdkUser.addAuthOverseas";
    }

    public AddAuthOverseasRequest setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
        return this;
    }

    public AddAuthOverseasRequest setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
        return this;
    }

    public AddAuthOverseasRequest setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AddAuthOverseasRequest setIdWithSelfPhotoUrl(String idWithSelfPhotoUrl) {
        this.idWithSelfPhotoUrl = idWithSelfPhotoUrl;
        return this;
    }

    @Override
    public Object parseData(JSONObject data) {
        // getInt, getString and getBoolean throw when a key is missing or has the wrong type, and
        // a null data throws too; every such case is caught and ends in ERROR_RESULT instead of a
        // Pair.
        try {
            JSONObject json = data.getJSONObject(apiName);
            int code = json.getInt("code");
            String message = json.getString("msg");
            boolean isSuccess = json.getBoolean("isSuccess");
            // On success the server code is replaced by 200, so callers check for 200 rather than
            // the raw code; on failure the real code is kept, for example Pair(code, msg).
            if (isSuccess) {
                return new Pair(200, message);
            } else {
                return new Pair(code, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("real_name", realName);
        params.put("id_card_number", idCardNumber);
        params.put("id_photo_url", idPhotoUrl);
        params.put("id_with_self_photo_url", idWithSelfPhotoUrl);
    }

}
