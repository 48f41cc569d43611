package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 用兑换码兑换优惠券
 */
public class ExchangeCouponRequest extends BaseRequest {

    private String exchangeCode;
    private String couponCode;

    public ExchangeCouponRequest(Context context, String exchangeCode, String couponCode, RequestListener listener) {
        super(context, listener);
        this.exchangeCode = exchangeCode;
        this.couponCode = couponCode;
        apiName = "v3.userCoupon.exchange";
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
        params.put("exchange_code", exchangeCode);
        params.put("coupon_code", couponCode);
    }
}
