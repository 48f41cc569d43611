/*
 * Reads a coupon's terms, price, limits and validity from a camelCase JSON object on top of the
 * CouponInfo base. It answers two questions: whether the coupon is sold out and whether it is a
 * limited sale.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.ListUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class Coupon extends CouponInfo {

    public String goodsId;
    public String couponName;
    public int limitAmount;
    public int couponValue;
    public double sellPrice;
    public int limitBuyCount;
    public boolean isSplitUse;
    public int receiveState;
    public String couponValidDays;
    public String validTimeType;
    public String validDescription;
    public long validStartTime;
    public long validEndTimeStamp;
    public int remainNum;
    public String packageTitle;
    public String sellType;

    public Coupon(JSONObject json) {
        goodsId = ListUtils.safeString(json.optString("goodsId"));
        couponName = ListUtils.safeString(json.optString("couponName"));
        limitAmount = json.optInt("limitAmount");
        couponValue = json.optInt("couponValue");
        // optDouble gives NaN when sellPrice is missing or not numeric, so check the value before
        // doing arithmetic with it.
        sellPrice = json.optDouble("sellPrice");
        limitBuyCount = json.optInt("limitBuyCount");
        // isSplitUse is true only for the integer 1; a missing key defaults to 0 and gives false.
        isSplitUse = json.optInt("isSplitUse", 0) == 1;
        receiveState = json.optInt("receiveState");
        validTimeType = json.optString("receiveState");
        couponValidDays = json.optString("couponValidDays");
        validTimeType = json.optString("validTimeType");
        validDescription = json.optString("validDescription");
        validEndTimeStamp = json.optLong("validEndTimeStamp");
        remainNum = json.optInt("remainNum");
        packageTitle = ListUtils.safeString(json.optString("packageTitle"));
        sellType = json.optString("sellType");
    }

    //是否已抢完
    public boolean isSoldOut() {
        return receiveState == 1 && remainNum < 1;
    }

    /**
     * Compares sellType exactly with limitsell, and a null sellType gives false.
     */
    public boolean isLimitSell() {
        return TextUtils.equals(sellType, "limitsell");
    }

    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public WeakReference packageRef;
}
