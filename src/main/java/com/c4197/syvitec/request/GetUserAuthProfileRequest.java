/*
 * Fetches the current user's verification profile from "v3.sdk.getUserAuthProfile" and writes it
 * into the shared EntityAuthBean returned by SDK.getInstance(). The profile is not placed in the
 * result: a success returns only Pair(200, ""), and callers read the bean afterwards. No
 * parameters are sent.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取用户认证信息
 */

public class GetUserAuthProfileRequest extends BaseRequest {

    public GetUserAuthProfileRequest(Context context, RequestListener l) {
        super(context, l);
        apiName = "v3.sdk.getUserAuthProfile";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);

            // code is read with getInt before isSuccess is checked, so a reply without "code" ends
            // in ERROR_RESULT even when it succeeded.
            int code = json.getInt("code");
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject results = json.getJSONObject("results");
                // The bean is updated one field at a time. optString, optInt and optBoolean turn
                // missing keys into "", 0 and false, so an absent value overwrites what the bean
                // held before.
                EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
                entityAuthBean.userName = results.optString("realName");
                entityAuthBean.userCard = results.optString("idCardNumber");
                // Only the number 1 sets uploadIcon; 0, 2 or a missing key all give false.
                entityAuthBean.uploadIcon = results.optInt("uploadPhotoFlag") == 1;
                entityAuthBean.overseas = results.optBoolean("overseas");
                entityAuthBean.photoUrl = results.optString("idPhotoUrl");
                entityAuthBean.withSelfPhotoUrl = results.optString("idWithSelfPhotoUrl");
                entityAuthBean.userAuthStatus = results.optString("status");
                return new Pair<>(200, "");
            } else {
                // msg is read with optString here, so a refusal without msg still returns
                // Pair(code, "") instead of ERROR_RESULT.
                String message = json.optString("msg");
                return new Pair<>(code, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {

    }

}
