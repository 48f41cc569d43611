/*
 * Holds one coupon as parsed from a server JSON object, turning raw keys into display-ready
 * fields.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class CouponInfo {

    // 响应参数

    /**优惠券名称**/
    public String couponName;
    /**优惠券游戏名称**/
    public String packageTitle;
    /**优惠券到期时间**/
    public long time;
    /**优惠券金额**/
    public String couponBalance;
    /**优惠券使用说明**/
    public String instructions;
    /**是否即将过期**/
    public int status;
    /**限制值**/
    public String limitValue;
    /**是否可拆分**/
    public boolean separable;

    public CouponInfo() {
    }

    public CouponInfo(JSONObject jsonObject){
        this.couponName = ListUtils.safeString(jsonObject.optString("coupon_name"));
        this.packageTitle = ListUtils.safeString(jsonObject.optString("package_title"));
        this.time = jsonObject.optLong("expiry_time");
        // The key is read exactly as coupou_balance, and unlike the other strings this value is
        // not passed through safeString.
        this.couponBalance = jsonObject.optString("coupou_balance");
        this.instructions = ListUtils.safeString(jsonObject.optString("instructions"));
        // status is 1 only when will_expiry_flag equals will_expiry; any other value, including a
        // missing key, gives 0.
        this.status = "will_expiry".equals(jsonObject.optString("will_expiry_flag"))? 1: 0 ;
        // limit_value is read as an int and then turned into text, so a missing key starts as 0
        // before conversion.
        this.limitValue = ListUtils.safeString(String.valueOf(jsonObject.optInt("limit_value")));
        // separable defaults to true when the key is absent.
        this.separable=jsonObject.optBoolean("separable",true);
    }
}
