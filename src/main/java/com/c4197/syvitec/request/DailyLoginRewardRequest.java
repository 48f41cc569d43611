package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.DailyLoginReward;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 每日登录奖励：今天可领的奖励券（DailyLoginReward）；已领过或没有奖励时 results 为空，走失败。
 */
public class DailyLoginRewardRequest extends BaseRequest {

    public DailyLoginRewardRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v3.sdk.dailyLoginReward";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject resultJson = json.getJSONObject(apiName);
            JSONObject results = resultJson.optJSONObject("results");
            if (resultJson.getBoolean("isSuccess") && results != null) {
                return new Pair(200, new DailyLoginReward(results));
            }
            return new Pair(-1, resultJson.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
    }

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
