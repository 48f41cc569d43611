/*
 * Holds one service record read from JSON, with a formatted start date and a flag for whether it
 * started on the current day.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.DateFormatter;

import org.json.JSONObject;

public class ServiceRecord {
    public String serviceType; /*:服务类型*/
    public String serviceName; /*:服务名字*/
    public long startTime; /*:服务开始时间*/
    public String startDate;

    public boolean isToday;

    public ServiceRecord(JSONObject json) {
        serviceName = json.optString("service_name");
        serviceType = json.optString("service_type");

        startTime = json.optLong("start_time");
        startDate = DateFormatter.format(startTime);
        // Formats the start time and the current time the same way, with the second argument true,
        // and compares the two strings. isToday therefore depends on that format, and a missing
        // start_time is treated as 0.
        String today = DateFormatter.format(startTime, true);
        String curDate = DateFormatter.format(System.currentTimeMillis(), true);
        isToday = today.equals(curDate);
    }
}
