/*
 * Loads the user's sub-accounts from "v3.sub.account.accountList" and returns them as a list of
 * AccountInfo in the order the reply gives. While parsing, it sets isDefault on at most one
 * account. No parameters are sent. A refusal gives Pair(-1, message).
 */
package com.c4197.syvitec.request;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.syvitec.bean.AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取子账号列表
 */
public class SubAccountListRequest extends BaseRequest {

    public SubAccountListRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v3.sub.account.accountList";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
                List<AccountInfo> accountInfos = new ArrayList<>();
                // optJSONArray returns null when "results" is missing, and the result is then an
                // empty list with status 200.
                JSONArray results = json.optJSONArray("results");
                // Once set, loaded stops any later account from being marked. For lastLogin values
                // "", "t1", "t2", only the second account is marked; if every lastLogin is empty,
                // no account is marked here.
                boolean loaded = false;
                if (results != null) {
                    for (int i = 0; i < results.length(); i++) {
                        // getJSONObject throws when an element is not an object, so one bad entry
                        // fails the whole list with ERROR_RESULT.
                        AccountInfo acc = new AccountInfo(results.getJSONObject(i));
                        // the first account that has a last login becomes the default one
                        if (!loaded && !TextUtils.isEmpty(acc.lastLogin)) {
                            acc.isDefault = true;
                            loaded = true;
                        }
                        accountInfos.add(acc);
                    }
                }
                return new Pair<>(200, accountInfos);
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

    }

}
