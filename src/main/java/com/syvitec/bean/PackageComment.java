/*
 * Holds one user comment on a package together with the reply to it, read from a camelCase JSON
 * object. The reply time is kept both as the server's text and as a numeric timestamp.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class PackageComment {

    public int id;
    public String userId;
    /*评论内容*/
    public String comment;
    public String packageId;
    public String packageName;
    public String replyUserId;
    /*回复内容*/
    public String replyContent;
    public String replyDatetime;
    public long replyDatetimeStamp;

    /**
     * Missing string keys reach safeString as optString's empty text, and a missing id or
     * replyDatetimeStamp becomes 0.
     */
    public PackageComment(JSONObject json) {
        id = json.optInt("id");
        userId = ListUtils.safeString(json.optString("userId"));
        comment = ListUtils.safeString(json.optString("comment"));
        packageId = ListUtils.safeString(json.optString("packageId"));
        packageName = ListUtils.safeString(json.optString("packageName"));
        replyUserId = ListUtils.safeString(json.optString("replyUserId"));
        replyContent = ListUtils.safeString(json.optString("replyContent"));
        replyDatetime = ListUtils.safeString(json.optString("replyDatetime"));
        replyDatetimeStamp = json.optLong("replyDatetimeStamp");
    }
}
