/*
 * Holds one account's id, name, token, status and last login as strings, filled either field by
 * field or from a JSON object; selected starts false.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.JsonUtils;

import org.json.JSONObject;

public class AccountInfo {

    public String accountId,name,token,status,lastLogin;
    public boolean selected=false;
    public boolean isDefault;

    public AccountInfo(){

    }
    /**
     * Each field is read through JsonUtils.getString, and the JSON keys accountName and
     * accountToken fill name and token.
     */
    public AccountInfo(JSONObject jsonObject){
        accountId=JsonUtils.getString(jsonObject, "accountId");
        name=JsonUtils.getString(jsonObject, "accountName");
        token=JsonUtils.getString(jsonObject, "accountToken");
        status=JsonUtils.getString(jsonObject, "status");
        lastLogin=JsonUtils.getString(jsonObject, "lastLogin");
    }
}
