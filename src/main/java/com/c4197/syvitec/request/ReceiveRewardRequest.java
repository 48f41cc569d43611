package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 领取每日登录奖励（DailyLoginRewardRequest 给出的奖励 id）。
 */
public class ReceiveRewardRequest extends BaseRequest {
    private String rewardId;

    public ReceiveRewardRequest(Context context, String rewardId, RequestListener listener) {
        super(context, listener);
        this.rewardId = rewardId;
        apiName = "v3.sdk.receiveDailyLoginReward";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject resultJson = json.getJSONObject(apiName);
            if (resultJson.getBoolean("isSuccess")) {
                return new Pair(200, resultJson.optString("msg"));
            }
            return new Pair(resultJson.optInt("code", -1), resultJson.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("reward_id", rewardId);
    }

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
