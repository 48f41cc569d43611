/*
 * Maps one announcement JSON object onto public fields. The integer flags show_recharge and
 * is_gov_channel become true only when they are exactly 1, so 0, missing or 2 all read as false.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

/**
 * @function 游戏公告
 */
public class Announcement {

    public String articleId; //ID
    public String title;
    public String summary;
    public String content;
    public boolean showRecharge;    //是否有充值入口
    public boolean isGovChannel;
    public String detailLink;
    public String activityImg;
    public String cooperationRemark;
    public int packageId;
    public String createDatetime;

    public Announcement(JSONObject jsonObject) {
        // Unlike the other strings, the id skips ListUtils.safeString; optString gives "" when
        // "id" is missing.
        articleId = jsonObject.optString("id");
        title = ListUtils.safeString(jsonObject.optString("title"));
        summary = ListUtils.safeString(jsonObject.optString("summary"));
        content = ListUtils.safeString(jsonObject.optString("content"));
        showRecharge = jsonObject.optInt("show_recharge") == 1;
        isGovChannel = jsonObject.optInt("is_gov_channel") == 1;
        detailLink = ListUtils.safeString(jsonObject.optString("detail_link"));
        activityImg = ListUtils.safeString(jsonObject.optString("activity_img"));
        // This key is camelCase while its neighbours are snake_case, so it must match the server
        // spelling exactly.
        cooperationRemark = ListUtils.safeString(jsonObject.optString("cooperationRemark"));
        // A missing package_id becomes 0.
        packageId = jsonObject.optInt("package_id");
        createDatetime = ListUtils.safeString(jsonObject.optString("create_datetime"));
    }

}
