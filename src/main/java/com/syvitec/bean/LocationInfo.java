/*
 * Parses a region lookup result; fromChina is true only for the integer 1, and the three place
 * names pass through ListUtils.safeString.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

/**
 * @function 区域信息
 */
public class LocationInfo {

    public boolean fromChina;
    public String country;
    public String province;
    public String city;

    public LocationInfo(JSONObject jsonObject) {
        fromChina = jsonObject.optInt("fromChina") == 1;
        country = ListUtils.safeString(jsonObject.optString("country"));
        province = ListUtils.safeString(jsonObject.optString("province"));
        city = ListUtils.safeString(jsonObject.optString("city"));
    }

}
