package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 礼包详情（含当前用户的领取状态与礼包码）。
 */
public class GiftDetailRequest extends BaseRequest {
    private String giftId;

    public GiftDetailRequest(Context context, String giftId, RequestListener listener) {
        super(context, listener);
        this.giftId = giftId;
        apiName = "v3.giftbag.detail";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject resultJson = json.getJSONObject(apiName);
            JSONObject results = resultJson.optJSONObject("results");
            if (resultJson.getBoolean("isSuccess") && results != null) {
                return new Pair(200, new GiftBean(results));
            }
            return new Pair(-1, resultJson.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("giftbag_id", giftId);
    }

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
