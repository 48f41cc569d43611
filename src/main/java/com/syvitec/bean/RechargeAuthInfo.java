/*
 * Holds the server's recharge authorization verdict and classifies authType with three exact-match
 * checks.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class RechargeAuthInfo implements Serializable {

    public boolean canRecharge;
    public String authType;
    public String msg;
    public String packageRechargeType;
    public String userType;

    public RechargeAuthInfo(JSONObject jsonObject){
        // canRecharge is false when the key is missing.
        this.canRecharge = jsonObject.optBoolean("canRecharge");
        this.authType = ListUtils.safeString(jsonObject.optString("authType"));
        this.msg = ListUtils.safeString(jsonObject.optString("msg"));
        this.packageRechargeType = ListUtils.safeString(jsonObject.optString("packageRechargeType"));
        this.userType = ListUtils.safeString(jsonObject.optString("userType"));
    }

    /**
     * These checks compare exact, case-sensitive values. An empty or unknown authType makes all
     * three false, so callers need a path for the case where none matches.
     */
    public boolean mustAuth() {
        return "must_auth".equals(authType);
    }

    public boolean isNeedAuth() {
        return "need_auth".equals(authType);
    }

    public boolean isNoNeedAuth() {
        return "no_need_auth".equals(authType);
    }
}
