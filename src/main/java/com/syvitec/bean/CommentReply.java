/*
 * Holds one reply to a comment, read from a JSON object with snake_case keys. Each string goes
 * through ListUtils.safeString, and the creation time defaults to 0 when absent.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class CommentReply {
    public String replyId;
    public String commentId;
    public long createTime;
    public String createUserId;
    public String createUserName;
    public String replyContent;
    public String replyToUserId;
    public String replyToUserName;

    /**
     * Reads only top-level keys, and a missing string key reaches safeString as optString's empty
     * string.
     */
    public CommentReply(JSONObject json) {
        replyId = ListUtils.safeString(json.optString("reply_id"));
        commentId = ListUtils.safeString(json.optString("comment_id"));
        createTime = json.optLong("create_datetime");
        createUserId = ListUtils.safeString(json.optString("create_user_id"));
        createUserName = ListUtils.safeString(json.optString("create_user_name"));
        replyContent = ListUtils.safeString(json.optString("reply_content"));
        replyToUserId = ListUtils.safeString(json.optString("reply_to_user_id"));
        replyToUserName = ListUtils.safeString(json.optString("reply_to_user_name"));
    }
}
