/*
 * Sends an SMS code for whichever API name the caller passes, so one class serves several SMS
 * endpoints. The constructor stores that name in apiName. Both methods depend on it: parseData
 * finds the reply entry under it, and fillParams uses it to choose the parameter key for the phone
 * number. The result is Pair(200, message) or Pair(-1, message).
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 发送短信验证码，接口名由调用方指定
 */

public class SendUpdatePhoneSmsRequest extends BaseRequest {

    private String mPhone;

    public SendUpdatePhoneSmsRequest(Context context, String apiName, String phone
            , RequestListener listener) {
        super(context, listener);
        mPhone = phone;
        this.apiName = apiName;
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            // The reply is looked up under the name the caller gave. If the response does not use
            // exactly that name, the lookup throws and the result is ERROR_RESULT.
            JSONObject json = data.getJSONObject(apiName);
            String message = json.getString("msg");
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair(200, message);
            } else {
                return new Pair(-1, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        // Only "v3.user.sendUpdatePhoneSms" sends the number as new_phone; every other API name
        // sends it as phone.
        if ("v3.user.sendUpdatePhoneSms".equals(apiName)) {
            params.put("new_phone", mPhone);
        } else
            params.put("phone", mPhone);
    }

}
