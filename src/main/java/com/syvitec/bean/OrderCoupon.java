/*
 * Parses one coupon that can be applied to an order.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class OrderCoupon {

    public double balance;
    public int id;
    public String limitValues;
    public String couponCode;
    public String couponType;
    public String expiryDatetime;
    public String name;
    public String packageTitle;
    public boolean separable;      //true 可拆分 false 不可拆分

    public OrderCoupon(JSONObject jsonObject) {
        // optDouble yields NaN when balance is missing.
        balance = jsonObject.optDouble("balance");
        id = jsonObject.optInt("id");
        limitValues = ListUtils.safeString(jsonObject.optString("limitValues"));
        couponCode = jsonObject.optString("couponCode");
        couponType = jsonObject.optString("couponType");
        expiryDatetime = jsonObject.optString("expiryDatetime");
        name = jsonObject.optString("name");
        packageTitle = jsonObject.optString("packageTitle");
        // When isSplitUse is present it overrides separable, so {separable:true, isSplitUse:false}
        // gives false. With neither key present, the result is false.
        separable = jsonObject.optBoolean("separable",false);
        if (jsonObject.has("isSplitUse")){
            separable = jsonObject.optBoolean("isSplitUse",false);
        }
    }
}
