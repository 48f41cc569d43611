/*
 * Holds one push notice parsed from JSON. Most keys are snake_case, while expiredTime and
 * cooperationRemark are camelCase; string values go through ListUtils.safeString, and numeric ones
 * become 0 when absent.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

/**
 * 推送通知.
 */

public class PushNoticeBean {
    public int id;
    public String title;
    public String summary;
    public String packageId;
    /**
     * showPopup, showRecharge and readStatus are kept as raw integers rather than booleans, so
     * callers compare the numbers themselves.
     */
    public int showPopup;
    public int showRecharge;
    public String content;
    public String activityImg;
    public String createDatetime;
    public String detailLink;
    public int readStatus;
    public String relationFlag;
    public long expiredTime;
    public String cooperationRemark;

    public PushNoticeBean(JSONObject object) {
        this.id = object.optInt("id");
        this.title = ListUtils.safeString(object.optString("title"));
        this.summary = ListUtils.safeString(object.optString("summary"));
        this.packageId = ListUtils.safeString(object.optString("package_id"));
        this.showPopup = object.optInt("show_popup");
        this.showRecharge = object.optInt("show_recharge");
        this.content = ListUtils.safeString(object.optString("content"));
        this.createDatetime = ListUtils.safeString(object.optString("create_datetime"));
        this.detailLink = ListUtils.safeString(object.optString("detail_link"));
        this.readStatus = object.optInt("read_status");
        this.activityImg = ListUtils.safeString(object.optString("activity_img"));
        this.relationFlag = ListUtils.safeString(object.optString("relation_flag"));
        // expiredTime is read as a long with an explicit default of 0, so a missing key gives 0.
        this.expiredTime = object.optLong("expiredTime",0);
        this.cooperationRemark = ListUtils.safeString(object.optString("cooperationRemark"));
    }
}
