/*
 * Reads a user's balances and messages as strings through JsonUtils.getString, with account taken
 * from the "userName" key. The balances stay text, so any arithmetic must parse them first.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.JsonUtils;

import org.json.JSONObject;

public class WealthInfo {

    public String account;
    public String ccplayCoin;
    public String welfareCoin;
    public String welfareCard;
    public String tipsMsg;
    public String accountWealthMsg;

    public WealthInfo(JSONObject jsonObject) {
        account = JsonUtils.getString(jsonObject, "userName");
        ccplayCoin = JsonUtils.getString(jsonObject, "ccplayCoin");
        welfareCoin = JsonUtils.getString(jsonObject, "welfareCoin");
        welfareCard = JsonUtils.getString(jsonObject, "welfareCard");
        tipsMsg = JsonUtils.getString(jsonObject, "tipsMsg");
        accountWealthMsg = JsonUtils.getString(jsonObject, "accountWealthMsg");
    }

}
