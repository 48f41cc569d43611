package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 礼包操作：预约(v3.giftbag.booking)、领取(v4.giftbag.v4Take)、淘号(v3.giftbag.amoy)，apiName 由调用方给出。
 * 需要绑定手机时服务端返回 1204 / 3506，以 Pair(200, code) 交给回调处理。
 */
public class GiftRequest extends BaseRequest {
    private String giftId;
    private String phone;

    public GiftRequest(Context context, String giftId, String phone, String action, RequestListener listener) {
        super(context, listener);
        this.giftId = giftId;
        this.phone = phone;
        apiName = action;
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject resultJson = json.getJSONObject(apiName);
            int code = resultJson.optInt("code");
            if (code == 1204 || code == 3506) {
                return new Pair(200, Integer.valueOf(code));
            }
            if (resultJson.getBoolean("isSuccess")) {
                JSONObject results = resultJson.optJSONObject("results");
                return new Pair(200, new GiftBean(results != null ? results : new JSONObject()));
            }
            return new Pair(code, resultJson.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("giftbag_id", giftId);
        params.put("phone", phone);
    }

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
