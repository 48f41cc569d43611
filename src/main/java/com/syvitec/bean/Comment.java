/*
 * Builds one forum comment from a JSON object. Scalar fields are read with their opt defaults, the
 * author comes from the nested user object, and the reply and media arrays become CommentReply and
 * MediaFile lists. The province becomes a display label prefixed with 发布于, with 未知 when it is
 * missing.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment {
    public String commentId;
    public String commentContent;
    public long createTime;
    public String createUserId;
    public int praiseCount;
    public int replyCount;
    /**
     * Filled from comment_reply_list in the constructor, and stays empty when that array is
     * absent.
     */
    public List<CommentReply> replies = new ArrayList<CommentReply>();
    public List<MediaFile> mediaFiles = new ArrayList<MediaFile>();
    public UserProfile user = new UserProfile();
    public String subjectId;
    public String floor;
    public boolean hasPraise;
    public boolean deleted;
    public String location;

    public Comment(JSONObject json) {
        commentId = ListUtils.safeString(json.optString("comment_id"));
        commentContent = ListUtils.safeString(json.optString("comment_content"));
        createTime = json.optLong("create_datetime");
        createUserId = ListUtils.safeString(json.optString("create_user_id"));
        praiseCount = json.optInt("praise_count");
        replyCount = json.optInt("comment_reply_count");
        subjectId = ListUtils.safeString(json.optString("subject_id"));
        floor = ListUtils.safeString(json.optString("floor"));
        hasPraise = json.optBoolean("has_praise");
        // Only the integer 1 counts as deleted; any other value, or a missing key, gives false.
        deleted = json.optInt("is_delete") == 1;

        //地址
        location = json.optString("province");
        if (TextUtils.isEmpty(location) || "null".equals(location)) {
            location = "未知";
        }
        location = "发布于" + location;

        // A missing or non-object user falls back to an empty object, so updateFromJson always
        // gets a non-null argument.
        JSONObject jobUser = json.optJSONObject("user");
        if (jobUser == null) {
            jobUser = new JSONObject();
        }
        user.updateFromJson(jobUser);

        // Entries that are not JSON objects are skipped, and the array order is kept.
        JSONArray jaMediaFiles = json.optJSONArray("comment_reply_list");
        if (jaMediaFiles != null) {
            for (int i = 0; i < jaMediaFiles.length(); i++) {
                JSONObject jocf = jaMediaFiles.optJSONObject(i);
                if (jocf != null) {
                    CommentReply cf = new CommentReply(jocf);
                    replies.add(cf);
                }
            }
        }

        JSONArray jaMf = json.optJSONArray("media_files");
        if (jaMf != null) {
            for (int i = 0; i < jaMf.length(); i++) {
                JSONObject joMf = jaMf.optJSONObject(i);
                if (joMf != null) {
                    MediaFile mf = new MediaFile(joMf);
                    mediaFiles.add(mf);
                }
            }
        }
    }
}
