/*
 * Holds an advertisement's image URL, target URL and type, read from the same-named JSON keys.
 */
package com.syvitec.bean;

import org.json.JSONObject;

public class OutBean {
    public String imgUrl;
    public String advUrl;
    public String advType;

    public OutBean(JSONObject object) {
        this.imgUrl = object.optString("imgUrl");
        this.advUrl = object.optString("advUrl");
        this.advType = object.optString("advType");
    }
}
