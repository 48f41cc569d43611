/*
 * Parses welfare and gift-bag data for a game from JSON, defaulting missing values to empty, zero
 * or false, and exposes one check on the welfare sign.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class WelfareInfo {
    public int count;
    public String url;
    public int giftBagCount;
    public int todayGiftbagCount;
    public String welfareSign;
    public boolean rebateActivitySign;
    public boolean gameSupportWelfareCard;
    public double welfareCoin;
    public boolean accountTransferFlag;

    public WelfareInfo(JSONObject jsonObject){
        this.count = jsonObject.optInt("count");
        // The has checks keep url as an empty string rather than null when the key is absent; for
        // the int counts, the else branches set the same 0 that optInt already returns.
        if (jsonObject.has("url")) {
            this.url = jsonObject.optString("url");
        }else {
            this.url = "";
        }
        if (jsonObject.has("giftBagCount")) {
            this.giftBagCount = jsonObject.optInt("giftBagCount");
        }else {
            this.giftBagCount = 0;
        }
        if (jsonObject.has("todayGiftbagCount")) {
            this.todayGiftbagCount = jsonObject.optInt("todayGiftbagCount");
        }else {
            this.todayGiftbagCount = 0;
        }

        if (jsonObject.has("rebateActivitySign")) {
            // True only when the value is exactly y; a missing key is already routed to false by
            // the has check, so the n default is never used for it.
            this.rebateActivitySign = jsonObject.optString("rebateActivitySign","n").contentEquals("y");
        }else{
            this.rebateActivitySign = false;
        }
        //游戏是否支持福利卡
        gameSupportWelfareCard=jsonObject.optBoolean("gameSupportWelfareCard");
        //福利卡票券
        welfareCoin=jsonObject.optDouble("welfareCoin",0.0);
        //是否已领取福利卡
        welfareSign=ListUtils.safeString(jsonObject.optString("getWelfareSign"));
        String str = JsonUtils.getString(jsonObject, "accountTransferFlag");
        // TextUtils.equals accepts a null str, and only y sets the flag.
        accountTransferFlag= TextUtils.equals(str, "y");
    }

    /**
     * True only when welfareSign is exactly n; an empty sign gives false.
     */
    public boolean isWelfareSignNo(){
        return welfareSign.contentEquals("n");
    }

}
