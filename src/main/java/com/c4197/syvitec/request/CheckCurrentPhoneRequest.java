/*
 * Submits the validation code passed to the constructor, sent as "validate_code", to
 * "v3.user.checkCurrentPhoneForUpdatePhone". Both outcomes carry the server "msg", as Pair(200,
 * msg) or Pair(-1, msg). ERROR_RESULT comes back only when the response lacks an expected key.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckCurrentPhoneRequest extends BaseRequest {

    private String validateCode;

    public CheckCurrentPhoneRequest(Context context, String code, RequestListener listener) {
        super(context, listener);
        this.validateCode = code;
        apiName = "v3.user.checkCurrentPhoneForUpdatePhone";
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            resultJson = json.getJSONObject(apiName);
            //获取msg信息
            String msg = resultJson.getString("msg");
            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair(200, msg);
            }else {
                return new Pair(-1, msg);
            }


        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("validate_code", validateCode);
    }


}
