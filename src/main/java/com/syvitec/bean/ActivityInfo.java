/*
 * Parses one activity entry from a JSONObject into public fields and precomputes countdownSeconds
 * from its start and end times.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.JsonUtils;

import org.json.JSONObject;

public class ActivityInfo {

    public String title;
    public String cover;
    public long startTime;
    public long endTime;
    public String summary;
    public String activityType;
    public String targetObject;
    public String statusFlag;        //活动状态标识（commingsoon：即将开始）

    public String activityId;
    public String coverAlt;
    public long countdownSeconds;    //即将开始：距开始时间的秒数；其他：活动持续秒数

    public ActivityInfo(JSONObject jsonObject) {
        activityId = JsonUtils.getString(jsonObject, "activity_id");
        title = JsonUtils.getString(jsonObject, "title");
        cover = JsonUtils.getString(jsonObject, "cover");
        // Missing times default to 0; both are treated as epoch milliseconds by the countdown
        // below.
        startTime = jsonObject.optLong("start_datetime", 0);
        endTime = jsonObject.optLong("end_datetime", 0);
        summary = JsonUtils.getString(jsonObject, "summary");
        activityType = JsonUtils.getString(jsonObject, "activity_type");
        targetObject = JsonUtils.getString(jsonObject, "target_object");
        statusFlag = JsonUtils.getString(jsonObject, "status_flag");
        // Reads the same "cover" key as cover, so both fields start out equal.
        coverAlt = JsonUtils.getString(jsonObject, "cover");
        // For an upcoming activity, the countdown is the seconds from construction time until
        // start, and it goes negative if start has already passed. Otherwise it is the duration:
        // end 7200000 and start 0 give 7200.
        if (statusFlag.equals("commingsoon")) {
            countdownSeconds = (startTime - System.currentTimeMillis()) / 1000;
        } else {
            countdownSeconds = (endTime - startTime) / 1000;
        }
    }
}
