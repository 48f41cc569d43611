/*
 * Parses one daily-login coupon reward from JSON. Text fields pass through safeString, and the two
 * money amounts go through JsonUtils.getNumber and then ListUtils.formatNumber.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class DailyLoginReward {

    public String id;           //优惠券id
    public int couponFlag;      //优惠券状态
    public String couponName;   //优惠券名字
    public String expirationDate;   //优惠券到期时间
    public long time;    //优惠券最终到期时间
    public String couponVal;        //优惠券金额
    public String couponTip;        //优惠券提示
    public int useType;             //使用类型
    public String tips;             //优惠券规则
    public String limitAmount;      //优惠券规则金额
    public boolean hasExpiredDate;  //是否有过期信息

    /**
     * Key styles are mixed here: most keys are camel case, but expiry_time and coupon_tip use
     * underscores and must be read with exactly these spellings.
     */
    public DailyLoginReward(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.couponFlag = jsonObject.optInt("couponFlag");
        this.couponName = ListUtils.safeString(jsonObject.optString("couponName"));
        this.expirationDate = ListUtils.safeString(jsonObject.optString("expirationDate"));
        // time comes from expiry_time as a long, separately from the expirationDate text, and a
        // missing key gives 0.
        this.time = jsonObject.optLong("expiry_time");
        this.couponVal = ListUtils.formatNumber(JsonUtils.getNumber(jsonObject, "couponVal"));//优惠券金额
        this.couponTip = ListUtils.safeString(jsonObject.optString("coupon_tip"));
        this.useType = jsonObject.optInt("useType");
        this.tips = ListUtils.safeString(jsonObject.optString("tips"));
        this.limitAmount = ListUtils.formatNumber(JsonUtils.getNumber(jsonObject, "limitAmount"));

        // Only an integer value of exactly 1 counts; 0, a missing key or any other number gives
        // false.
        this.hasExpiredDate = jsonObject.optInt("hasExpiredDate",0)==1;
    }
}
