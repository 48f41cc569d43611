package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 选择支付方式后为订单取该渠道的支付信息（orderInfo, paymentChannelId）
 */
public class PayOrderRequest extends BaseRequest {

    private String orderNo;
    private String payType;
    private String couponCode;
    private boolean ccDiscount;
    private boolean useWelfareCoin;
    private String welfareCoinAmount = "";

    public PayOrderRequest(Context context, String orderNo, String payType, String couponCode, boolean ccDiscount, RequestListener listener) {
        super(context, listener);
        this.orderNo = orderNo;
        this.payType = payType;
        this.couponCode = couponCode;
        this.ccDiscount = ccDiscount;
        apiName = "v3.payment.payOrder";
    }

    public void setWelfareCoin(boolean useWelfareCoin, String welfareCoinAmount) {
        this.useWelfareCoin = useWelfareCoin;
        this.welfareCoinAmount = welfareCoinAmount;
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject data = json.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                return new Pair(200, data.getJSONObject("results"));
            }
            return new Pair(data.optInt("code", -1), data.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("transaction_no", orderNo);
        params.put("pay_type", payType);
        params.put("coupon_code", couponCode);
        params.put("cc_discount", ccDiscount ? 1 : 0);
        params.put("use_welfare_coin", useWelfareCoin ? 1 : 0);
        params.put("welfare_coin_amount", welfareCoinAmount);
    }
}
