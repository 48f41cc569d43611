/*
 * Asks "v3.sub.account.check" whether the sub-account with the given id may log in. The id is
 * fixed at construction and sent as accountId. parseData returns Pair(200, true) when the server
 * accepts and Pair(-1, message) when it refuses.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 检查子账号是否可以登录
 */
public class CheckSubAccountRequest extends BaseRequest {

    private String accountId;

    public CheckSubAccountRequest(Context context, String id, RequestListener listener) {
        super(context, listener);
        accountId = id;
        apiName = "v3.sub.account.check";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            // The success value is the constant Boolean true; nothing else in the reply is read,
            // so a refusal reaches the caller only through the -1 branch with the server text.
            if (isSuccess) {
                return new Pair<>(200, true);
            } else {
                String message = json.getString("msg");
                return new Pair<>(-1, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("accountId", accountId);
    }

}
