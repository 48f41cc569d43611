/*
 * Looks up a user by phone number. fillParams sends the phone, and parseData reads the reply block
 * stored under the API name. A success reply gives a 200 pair holding a RechargeUserInfo, or
 * holding null when no results object came back; a failure reply gives a -1 pair with the server
 * message.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.RechargeUserInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckUserByPhoneRequest extends BaseRequest {

    private String mPhone;

    public CheckUserByPhoneRequest(Context context, String phone, RequestListener listener) {
        super(context, listener);

        this.mPhone = phone;
        // apiName is also the key parseData uses to find this call's block in the reply JSON.
        apiName = "v3.user." + "getUserCheckByPhone";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            // msg is read before the success check, so a reply without msg goes to the catch and
            // yields ERROR_RESULT even when isSuccess is true.
            String mag = jsonDate.getString("msg");
            boolean isSuccess = jsonDate.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject dateJsonObject = jsonDate.optJSONObject("results");
                if (dateJsonObject == null) {
                    return new Pair(200, null);
                }
                RechargeUserInfo userInfo = new RechargeUserInfo(dateJsonObject);
                return new Pair(200, userInfo);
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
        params.put("phone", mPhone);
    }


}
