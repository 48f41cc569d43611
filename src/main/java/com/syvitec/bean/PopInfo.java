/*
 * Holds a popup's schedule, text, contact details, keyword, display count and type. Some JSON keys
 * differ from the field names: timeBegin fills beginTime, popContactWay fills contactWay and
 * popKeyword fills keyword.
 */
package com.syvitec.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class PopInfo implements Serializable {
    public String beginTime;
    public String endTime;
    public String copyContent;
    public String contactWay;
    public String keyword;
    public String popContent;
    public String popTitle;
    public String appId;
    public int popCount;
    public boolean popTypeFlag;

    public PopInfo() {
    }

    public PopInfo(JSONObject object) {
        this.beginTime = object.optString("timeBegin");
        this.endTime = object.optString("timeEnd");
        this.copyContent = object.optString("copyContent");
        this.contactWay = object.optString("popContactWay");
        this.keyword = object.optString("popKeyword");
        this.popCount = object.optInt("popCount");
        // Only popType 1 sets popTypeFlag; a missing key reads as 0 and gives false.
        this.popTypeFlag = object.optInt("popType") ==1 ;
        this.popContent = object.optString("popContent");
        this.popTitle = object.optString("popTitle");
        this.appId = object.optString("appId");
    }

}
