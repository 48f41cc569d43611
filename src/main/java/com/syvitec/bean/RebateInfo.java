/*
 * Holds one rebate application record: role, server, application time, audit status and remark,
 * gfTitle, icon, accounts and recharge period, all parsed from camelCase JSON keys. It extends
 * AppBaseInfo and is therefore Serializable.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class RebateInfo extends AppBaseInfo {
    public int id;
    public String roleName;
    public String roleId;
    public String serverName;
    public long applyDatetime;
    public String status;
    public String auditRemark;
    public String gfTitle;
    public String icon;
    public String ccplayAccount;
    public String contactAccount;
    public long rechargeDate;
    public long rechargeBegin;
    public long rechargeEnd;

    public RebateInfo(JSONObject object) {
        this.id = object.optInt("id");
        this.roleName = ListUtils.safeString(object.optString("roleName"));
        this.roleId = ListUtils.safeString(object.optString("roleId"));
        this.serverName = ListUtils.safeString(object.optString("serverName"));
        this.applyDatetime = object.optLong("applyDatetime");
        this.status = ListUtils.safeString(object.optString("status"));
        this.auditRemark = ListUtils.safeString(object.optString("auditRemark"));
        this.gfTitle = ListUtils.safeString(object.optString("gfTitle"));
        // Of all the string fields, only icon skips ListUtils.safeString and takes optString's
        // result directly.
        this.icon = object.optString("icon");
        this.ccplayAccount = ListUtils.safeString(object.optString("ccplayAccount"));
        this.contactAccount = ListUtils.safeString(object.optString("contactAccount"));
        // The recharge times are read with optLong, so absent keys give 0.
        this.rechargeDate = object.optLong("rechargeDate");
        this.rechargeBegin = object.optLong("rechargeBegin");
        this.rechargeEnd = object.optLong("rechargeEnd");
    }
}
