/*
 * Binds or changes a phone number using verification codes. fillParams adds the old phone and its
 * code only when an old phone was given, so a null oldPhone sends only the new pair. parseData
 * returns a 200 pair with the message on success. On failure the pair carries the server's numeric
 * code. For code 1009 the second element is the results object serialized as a JSON string instead
 * of the message.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 绑定手机号码请求
 */

public class UpdatePhoneRequest extends BaseRequest {
    private String oldPhone;
    private String oldValidateCode;
    private String newPhone;
    private String newValidateCode;

    public UpdatePhoneRequest(Context context, String oldPhone, String oldValidateCode, String newPhone, String newValidateCode, RequestListener listener) {
        super(context, listener);

        this.oldPhone = oldPhone;
        this.oldValidateCode = oldValidateCode;
        this.newPhone = newPhone;
        this.newValidateCode = newValidateCode;
        apiName = "v3.user." + "updatePhone";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            String mag = jsonDate.getString("msg");
            // code is read as a string and parsed with Integer.valueOf. A missing or non-numeric
            // code throws into the catch and returns ERROR_RESULT, even when the call succeeded.
            String str_code = jsonDate.getString("code");
            boolean isSuccess = jsonDate.getBoolean("isSuccess");

            if (isSuccess) {
                return new Pair(200, mag);
            } else if (Integer.valueOf(str_code)==1009) {
                JSONObject noBindAppData = jsonDate.getJSONObject("results");
                return new Pair(Integer.valueOf(str_code), noBindAppData.toString());
            }else {
                return new Pair(Integer.valueOf(str_code), mag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        if (oldPhone != null) {
            // 如果不是新绑定手机
            params.put("old_phone", oldPhone);
            params.put("old_validate_code", oldValidateCode);
        }
        params.put("new_phone", newPhone);
        params.put("new_validate_code", newValidateCode);
    }
}
