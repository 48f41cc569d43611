/*
 * Describes the existing owner of a phone number: recharge count, identity, and whether the server
 * flags them as within 15 days.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class PhoneOwnerInfo implements Serializable {

    public int rechargeCount;   //充值次数
    public String userName;
    public int userId;
    public String phone;
    public boolean within15Days; //true 15天内，false 超过15天

    public PhoneOwnerInfo(JSONObject jsonObject) {
        // isRecharge is read as an integer count; hasRecharged treats any positive value, such as
        // 3, as recharged and 0 or a missing key as not.
        rechargeCount = jsonObject.optInt("isRecharge");
        userName = ListUtils.safeString(jsonObject.optString("userName"));
        userId = jsonObject.optInt("userId");
        phone = ListUtils.safeString(jsonObject.optString("phone"));
        // A missing within15 yields false, which makes isNotWithin15 return true.
        within15Days = jsonObject.optBoolean("within15");
    }

    public PhoneOwnerInfo() {
    }

    /**
     * 有无充值过
     *
     * @return true 充值过
     */
    public boolean hasRecharged() {
        return rechargeCount > 0;
    }

    /**
     * 是否超过15天
     *
     * @return true 15天外
     */
    public boolean isNotWithin15() {
        return !within15Days;
    }

}
