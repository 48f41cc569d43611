package com.syvitec.bean;

import com.c4197.syvitec.utils.TimeUtils;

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
        startDate = TimeUtils.formatDateTime(startTime);
        String today = TimeUtils.formatDate(startTime);
        String curDate = TimeUtils.formatDate(System.currentTimeMillis());
        isToday = today.equals(curDate);
    }
}
