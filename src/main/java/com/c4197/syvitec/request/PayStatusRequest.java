package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 上报支付渠道的结果：cancel / fail / unknown
 */
public class PayStatusRequest extends BaseRequest {

    private String paymentChannelId;
    private String status;

    public PayStatusRequest(Context context, String paymentChannelId, String status, RequestListener listener) {
        super(context, listener);
        this.paymentChannelId = paymentChannelId;
        this.status = status;
        apiName = "v3.payment.updatePayStatus";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject data = json.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                return new Pair(200, data.optString("msg"));
            }
            return new Pair(-1, data.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("payment_channel_id", paymentChannelId);
        params.put("status", status);
    }
}
