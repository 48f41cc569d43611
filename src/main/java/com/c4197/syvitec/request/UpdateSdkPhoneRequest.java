/*
 * Sends the old user id and a verification code, both as ints, to the v4 phone update call. It
 * returns the server message in a 200 pair on success or in a -1 pair on failure; missing fields
 * give ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 更换账号手机接口
 */

public class UpdateSdkPhoneRequest extends BaseRequest {
    private int oldUserId;
    private int validateCode;

    public UpdateSdkPhoneRequest(Context context, int oldUserId, int validateCode, RequestListener listener) {
        super(context, listener);

        this.oldUserId = oldUserId;
        this.validateCode = validateCode;
        apiName = "v4.sdkUser." + "updatePhone";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            // msg is required even on success; a reply without it ends in ERROR_RESULT.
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
        params.put("oldUserId", oldUserId);
        params.put("validateCode", validateCode);
    }
}
