/*
 * Holds a recharge user's status, name, id, phone and within15 flag. It is built either empty or
 * from JSON, where missing keys give 0, false or empty strings.
 */
package com.syvitec.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class RechargeUserInfo implements Serializable {
    //是否已充值
    public int isRecharge;
    public String userName;
    public String userId;
    public boolean within15;
    public String phone;

    public RechargeUserInfo(){

    }
    public RechargeUserInfo(JSONObject jsonObject){
        this.isRecharge=jsonObject.optInt("isRecharge");
        this.userName=jsonObject.optString("userName");
        this.userId=jsonObject.optString("userId");
        this.within15=jsonObject.optBoolean("within15");
        this.phone=jsonObject.optString("phone");
    }

}
