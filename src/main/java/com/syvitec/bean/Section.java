/*
 * Holds a forum section's id, name, cover, counts and linked app, read from snake_case JSON.
 * Subject builds one from its nested section object, which may be an empty object.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class Section {
    public String sectionId;
    public String sectionName;
    public String sectionCover;
    public String subjectCount;
    public String subjectTodayCount;
    public boolean hasFollow;
    public String appId;
    public String appTitle;

    /**
     * The counts are kept as strings and never parsed as numbers. An empty JSON object gives every
     * string optString's empty default and leaves hasFollow false.
     */
    public Section(JSONObject json){
        sectionId = ListUtils.safeString(json.optString("section_id"));
        sectionName = ListUtils.safeString(json.optString("section_name"));
        sectionCover = ListUtils.safeString(json.optString("section_cover"));
        subjectCount = ListUtils.safeString(json.optString("subject_count"));
        subjectTodayCount = ListUtils.safeString(json.optString("subject_today_count"));
        hasFollow = json.optBoolean("has_follow");
        appId = ListUtils.safeString(json.optString("app_id"));
        appTitle = ListUtils.safeString(json.optString("app_title"));
    }
}
