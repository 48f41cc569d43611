/*
 * Parses payment details. A missing ccplayMoney or payPrice becomes NaN through optDouble, so
 * check with Double.isNaN before doing arithmetic.
 */
package com.syvitec.bean;

import org.json.JSONObject;

/**
 * @function 支付信息
 */
public class PaymentInfo {

    public String orderInfo;

    // 消耗的平台币
    public double ccplayMoney;

    // 需支付的金额
    public double payPrice;

    public PaymentInfo(JSONObject jsonObject) {
        orderInfo = jsonObject.optString("orderInfo");
        ccplayMoney = jsonObject.optDouble("ccplayMoney");
        payPrice = jsonObject.optDouble("payPrice");
    }

}
