/*
 * Serializable package verification settings: authType is copied as it is, and fatigue and
 * recharge are enabled only when fatigueType and rechargeType equal "open" exactly.
 */
package com.syvitec.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class PackageAuthInfo implements Serializable {
    public String authType;
    public boolean fatigueEnabled;
    public boolean rechargeEnabled;

    public PackageAuthInfo() {
    }

    public PackageAuthInfo(JSONObject object) {
        this.authType = object.optString("authType");
        this.fatigueEnabled = object.optString("fatigueType").equals("open");
        this.rechargeEnabled = object.optString("rechargeType").equals("open");
    }
}
