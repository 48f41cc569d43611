/*
 * Holds one code and name pair parsed from a JSON object, used as an entry of CardType.
 */
package com.syvitec.bean;

import org.json.JSONObject;

public class CardValue {
    public String code;
    public String name;

    public CardValue(JSONObject object) {
        this.code = object.optString("code");
        this.name = object.optString("name");
    }
}
