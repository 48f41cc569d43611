/*
 * Extends SdkUser with credentials and a result type read from the same JSON object. The super
 * constructor runs first, then the inherited phone field is assigned from "phone".
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.ccsdk.SdkUser;

import org.json.JSONObject;

public class LoginUser extends SdkUser {

    public String account;
    public String pwd;
    public String resultType;

    public LoginUser(JSONObject jsonObject) {
        super(jsonObject);

        account = JsonUtils.getString(jsonObject, "username");
        pwd = JsonUtils.getString(jsonObject, "password");
        resultType = JsonUtils.getString(jsonObject, "resultType");
        phone = JsonUtils.getString(jsonObject, "phone");
    }

}
