/*
 * Loads one page of the user's rebate entries from "v4.content.myRebateList", ten per page, and
 * maps the "results" array into RebateInfo objects. It returns true from needsAuthToken. Success
 * gives Pair(200, list), which is empty when "results" is absent, and failure gives Pair(-1, msg).
 * A malformed item or missing key gives ERROR_RESULT, and any items already parsed are dropped.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.RebateInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyRebateListRequest extends BaseRequest {

    private int page;

    public MyRebateListRequest(Context context, int page, RequestListener listener) {
        super(context, listener);
        apiName = "v4.content.myRebateList";
        this.page = page;
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            resultJson = json.getJSONObject(apiName);
            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (isSuccess) {
                List<RebateInfo> infos = new ArrayList<>();
                if (resultJson.optJSONArray("results") != null) {
                    JSONArray jsonArray = resultJson.getJSONArray("results");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject j = jsonArray.getJSONObject(i);
                        infos.add(new RebateInfo(j));
                    }
                }

                return new Pair(200, infos);

            } else {
                //获取msg信息
                String msg = resultJson.getString("msg");
                return new Pair(-1, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("page", page);
        // The page size is fixed at 10; callers choose only the page number.
        params.put("page_size", 10);

    }

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
