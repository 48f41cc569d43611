/*
 * Asks "v3.user.v3SendRegisterSms" to send an SMS code to a phone number for the given page type.
 * fillParams always sends phone and smsType, and adds validateCode only when one was supplied.
 * parseData returns Pair(200, url) with an image URL on success, Pair(-1, message) on refusal, and
 * ERROR_RESULT when msg or isSuccess is missing.
 */
package com.c4197.syvitec.request;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ListUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取注册短信
 */

public class SendRegisterSmsRequest extends BaseRequest {

    private String mPhone;

    /**
     * Taken from the pageType constructor argument and sent under the key smsType.
     */
    private String smsType;

    /**
     * Optional; a null or empty value leaves the validateCode key out of the request.
     */
    private String validateCode;

    public SendRegisterSmsRequest(Context context, String pageType, String phone, String
            validateCode, RequestListener listener) {
        super(context, listener);
        mPhone = phone;
        this.smsType = pageType;
        this.validateCode = validateCode;
        apiName = "v3.user.v3SendRegisterSms";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            String message = json.getString("msg");
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
                // optJSONObject returns null when "results" is missing, and the url then becomes
                // "" with status 200. When results exists but has no imgUrl, optString passes ""
                // to ListUtils.formatUrl.
                JSONObject results = json.optJSONObject("results");
                String url = results != null ? ListUtils.formatUrl(results.optString("imgUrl")) : "";
                return new Pair(200, url);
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
        params.put("phone", mPhone);
        // TextUtils.isEmpty is true for both null and "", so either one omits the key.
        if (!TextUtils.isEmpty(validateCode))
            params.put("validateCode", validateCode);
        params.put("smsType", smsType);
    }

}
