package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.RebateData;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本游戏的返利活动列表（RebateData）；timeState 为 -1 时不按活动状态筛选。
 */
public class RebateListRequest extends BaseRequest {
    private int timeState;
    private int page;

    public RebateListRequest(Context context, int timeState, int page, RequestListener listener) {
        super(context, listener);
        this.timeState = timeState;
        this.page = page;
        apiName = "v4.content.rebateActivityList";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject resultJson = json.getJSONObject(apiName);
            if (resultJson.getBoolean("isSuccess")) {
                List<RebateData> list = new ArrayList<>();
                JSONArray array = resultJson.optJSONArray("results");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        list.add(new RebateData(array.getJSONObject(i)));
                    }
                }
                return new Pair(200, list);
            }
            return new Pair(-1, resultJson.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("timeState", timeState);
        params.put("page", page);
        params.put("page_size", 10);
    }

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
