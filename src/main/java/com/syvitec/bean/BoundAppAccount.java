/*
 * Describes one linked third-party account by an app type code and a JSON text in extraText, from
 * which a display name is parsed on first request.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BoundAppAccount implements Serializable {
    public String name;
    public int type;
    public String extraText;

    public BoundAppAccount() {
    }

    /**
     * name is not read here; it is derived later from extraText by getName.
     */
    public BoundAppAccount(JSONObject jsonObject) {
        type = jsonObject.optInt("app");
        extraText = jsonObject.optString("extraText");
    }

    public boolean isTypeTwo(){
        return type==2;
    }

    public boolean isTypeThree(){
        return type==3;
    }

    /**
     * Returns the cached name if set; otherwise it parses extraText, caches its "nickname" and
     * returns it. Unparseable or empty extraText gives "". Example: extraText {"nickname":"abc"}
     * yields "abc" and caches it.
     */
    public String getName() {
        if (!TextUtils.isEmpty(name)){
            return name;
        }
        if (!TextUtils.isEmpty(extraText)){
            JSONObject object;
            try {
                object = new JSONObject(extraText);
                name = object.optString("nickname");
                return name;
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }
}
