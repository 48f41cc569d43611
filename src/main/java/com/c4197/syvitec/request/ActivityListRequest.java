/*
 * Fetches one page of activities for the app id held by the SDK singleton, through the
 * "v4.activity.listByAppId" API. fillParams supplies the query values, and parseData turns the
 * "results" array of the response into ActivityInfo objects. Every outcome is a Pair: code 200
 * with the list, -1 with the server "msg", or ERROR_RESULT when an expected key is missing or
 * malformed.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.ActivityInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityListRequest extends BaseRequest {
    private int page;
    private int pageSize;
    /**
     * Read once, when the request object is built, so a later change to the SDK app id does not
     * reach a request that already exists.
     */
    private int mAppId = SDK.getInstance().getAppId();
    /**
     * expiredFlag is sent only when it equals 0, so the initial -1 keeps it out of the parameters.
     */
    private int expiredFlag = -1;
    //protocol V4
    public ActivityListRequest(Context context, int page, int pageSize, RequestListener listener) {
        super(context, listener);
        this.page = page;
        this.pageSize = pageSize;
        apiName = "v4.activity.listByAppId";
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            resultJson = json.getJSONObject(apiName);
            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (isSuccess) {
                List<ActivityInfo> infos = new ArrayList<>();
                // A missing or non-array "results" leaves the list empty instead of failing, so a
                // success with no activities yields Pair(200, empty list).
                if (resultJson.optJSONArray("results") != null) {
                    JSONArray jsonArray = resultJson.getJSONArray("results");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        infos.add(new ActivityInfo(jsonArray.getJSONObject(i)));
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
        params.put("appId", mAppId);
        params.put("page", page);
        params.put("page_size", pageSize);
        if (expiredFlag == 0)
            params.put("expiredFlag", expiredFlag);

    }

    @Override
    protected boolean needsUserId() {
        return false;
    }

}
