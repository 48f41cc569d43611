/*
 * Reads two optional recharge popup configs from JSON. Either field stays null when its key is
 * missing or is not an object, so callers must check before use.
 */
package com.syvitec.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class RechargePopInfo implements Serializable {

    public CancelPopConfig zeroPopConfig;
    public PopInfo popConfig;

    public RechargePopInfo(JSONObject jsonObject) {
        JSONObject zeroPopObj = jsonObject.optJSONObject("rechargeZeroPopConfig");
        if (zeroPopObj != null) {
            zeroPopConfig = new CancelPopConfig(zeroPopObj);
        }

        JSONObject popObj = jsonObject.optJSONObject("rechargePopConfig");
        if (popObj != null) {
            popConfig = new PopInfo(popObj);
        }

    }

}
