/*
 * One coupon inside a welfare package. The JSON constructor sets only the displayed values.
 * status, receivable and selected keep their defaults (0, false, false) until the owner sets them,
 * as WelfarePackage does.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.JsonUtils;

import org.json.JSONObject;

public class WelfareCoupon {

    public boolean selected = false;
    public boolean receivable;  // 该优惠券是否可领
    public int amountCondition;
    public String days;         // 可用天数
    public String value;        // 面额
    public String timeLimit;    // 亲 ，此优惠券24小时后即将失效哦~
    public String tipText;      // tipText:备注信息，一周卡每天获得。
    public int status;          // 0 未领 1 已领
    public String type;

    public WelfareCoupon() {
    }

    public WelfareCoupon(JSONObject jsonObject) {
        amountCondition = JsonUtils.getInt(jsonObject, "amountConditions");
        days = JsonUtils.getString(jsonObject, "days");
        // value is taken from the "price" key.
        value = JsonUtils.getString(jsonObject, "price");
        timeLimit = JsonUtils.getString(jsonObject, "timeLimit");
        tipText = JsonUtils.getString(jsonObject, "tipText");
        type = JsonUtils.getString(jsonObject, "type");
    }

    /**
     * Because status defaults to 0, a freshly parsed coupon counts as pending until status is set.
     * Values other than 0 and 1 are neither pending nor received.
     */
    public boolean isPending() {
        return status == 0;
    }

    public boolean isReceived() {
        return 1 == status;
    }

    public boolean isReceivable() {
        return receivable;
    }

    public boolean hasTipText() {
        return !TextUtils.isEmpty(tipText);
    }

}
