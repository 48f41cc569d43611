/*
 * Creates a named sub-account through "v3.sub.account.add". The name is fixed at construction and
 * sent as accountName. On success parseData wraps the returned "results" object in an AccountInfo
 * and returns it with 200.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.syvitec.bean.AccountInfo;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 添加子账号
 */
public class AddSubAccountRequest extends BaseRequest {

    private String name;

    public AddSubAccountRequest(Context context, String name, RequestListener listener) {
        super(context, listener);
        this.name = name;
        apiName = "v3.sub.account.add";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            // A successful reply with no "results" object throws and ends in ERROR_RESULT.
            if (isSuccess) {
                AccountInfo account = new AccountInfo
                        (json.getJSONObject("results"));

                return new Pair<>(200, account);
            } else {
                // The server code is not read here; every refusal is reported as -1 with the
                // server message, so callers can tell refusals apart only by the text.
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
        params.put("accountName", name);
    }

}
