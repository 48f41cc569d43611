/*
 * Loads the quick-register and SMS-register settings from "v3.sdk.quickRegisterInfo" and packs
 * them into a PaymentChannel. No parameters are sent. parseData returns Pair(200, channel) on
 * success, Pair(-1, message) on refusal, and ERROR_RESULT when "results" or another required key
 * is missing.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.syvitec.bean.PaymentChannel;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取快速注册信息、短信注册信息
 */

public class QuickRegisterInfoRequest extends BaseRequest {

    public QuickRegisterInfoRequest(Context context, RequestListener l) {
        super(context, l);
        apiName = "v3.sdk.quickRegisterInfo";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject results = json.getJSONObject("results");

                // The reply keys are stored in PaymentChannel fields as follows: loop_time to
                // channelId, send_num to payUrl, status to channelName, smsSuffixText to tipText,
                // randomUserName to extra, randomPassword to remark and registWay to subtitle.
                // Code that reads this object must use the same mapping.
                PaymentChannel channel = new PaymentChannel();
                // optInt gives 0 when loop_time is missing or not a number; the string fields fall
                // back to "".
                channel.channelId = results.optInt("loop_time");
                channel.payUrl = results.optString("send_num");
                channel.channelName = results.optString("status");
                channel.tipText = results.optString("smsSuffixText");
                channel.extra = results.optString("randomUserName");
                channel.remark = results.optString("randomPassword");
                channel.subtitle = results.optString("registWay");
                return new Pair<>(200, channel);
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
