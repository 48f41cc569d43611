/*
 * Holds the short form of a forum post, read from the same keys that Subject uses: title, elite
 * flag, id and creation time.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class SubjectBrief {

    public String subjectTitle;
    public boolean isElite;
    public String subjectId;
    public long createTime;

    public SubjectBrief(JSONObject json) {
        subjectTitle = ListUtils.safeString(json.optString("subject_title"));
        // Only the integer 1 marks the post as elite, and a missing key gives false.
        isElite = json.optInt("is_elite") == 1;
        subjectId = ListUtils.safeString(json.optString("subject_id"));
        createTime = json.optLong("create_datetime");
    }
}
