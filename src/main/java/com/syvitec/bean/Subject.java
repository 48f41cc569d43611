/*
 * Builds one forum post from JSON: scalar fields, the owning Section, the author and the media
 * list, then derives a display type and a location label. The type reads the media list, so it is
 * computed only after the media array has been parsed.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Subject {
    public String subjectId;
    public String subjectTitle;
    public String subjectContent;
    public String subjectType;
    public String subjectCover;
    public int type;
    public int praiseCount;
    public int commentCount;
    public long lastUpdateTime;
    public long createTime;
    public String createUserId;
    public boolean isElite;
    public boolean isTop;
    public boolean isGlobalTop;
    public boolean hasPraise;
    /**
     * Raw list, and the constructor adds only MediaFile objects to it.
     */
    public List mediaFiles = new ArrayList();
    public UserProfile user = new UserProfile();
    /**
     * Never null after construction, because a missing section becomes an empty JSON object.
     */
    public Section section;
    public String location;

    public Subject(JSONObject json) {
        subjectId = ListUtils.safeString(json.optString("subject_id"));
        subjectTitle = ListUtils.safeString(json.optString("subject_title"));
        subjectContent = ListUtils.safeString(json.optString("subject_content"));
        subjectType = ListUtils.safeString(json.optString("subject_type"));
        subjectCover = ListUtils.safeString(json.optString("subject_cover"));

        praiseCount = json.optInt("praise_count");
        commentCount = json.optInt("comment_count");
        lastUpdateTime = json.optLong("last_update_datetime");
        createTime = json.optLong("create_datetime");
        createUserId = ListUtils.safeString(json.optString("create_user_id"));
        // Each of these flags is true only for the integer 1.
        isElite = json.optInt("is_elite") == 1;
        isTop = json.optInt("is_top") == 1;
        isGlobalTop = json.optInt("is_global_top") == 1;
        hasPraise = json.optBoolean("has_praise");

        JSONObject jobSection = json.optJSONObject("section");
        if (jobSection == null) {
            jobSection = new JSONObject();
        }
        section = new Section(jobSection);

        JSONObject jobUser = json.optJSONObject("user");
        if (jobUser == null) {
            jobUser = new JSONObject();
        }
        user.updateFromJson(jobUser);

        // Entries that are not objects are skipped, so an array holding only strings still leaves
        // the list empty and gives type 0.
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

        // type is 2 when subject_type is video, whatever media exist. Otherwise it is 0 with no
        // media and 1 with at least one; for example, a text post with three images gives 1.
        if ("video".equals(subjectType)) {
            type = 2;
        } else if(mediaFiles.isEmpty()) {
            type = 0;
        } else {
            type = 1;
        }

        //地点
        location = ListUtils.safeString(json.optString("province"));
        if (TextUtils.isEmpty(location) || "null".equals(location)) {
            location = "未知";
        }
        location = "发布于" + location;
    }
}
