/*
 * Holds server settings for two retention popups: one after cancelled payments, and one on the
 * game screen triggered by total cancels or play time. Both switches arrive as strings.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CancelPopConfig implements Serializable {

    /**
     * Codes for popType, per its field comment: 1 plain, 2 welfare pack, 3 coin popup.
     */
    public static int POP_TYPE_ONE = 1;
    public static int POP_TYPE_TWO = 2;
    public static int POP_TYPE_THREE = 3;

    public boolean cancelPayPopSwitch;//取消支付挽留弹窗开关
    public int cancelPayCount;//设置取消支付次数后开始触发弹窗
    public String cancelTitle;
    public String cancelContent;
    public String cancelPic;

    public boolean popSwitch;//游戏界面挽留弹窗开关
    public int cancelPayTotal;//设置累计取消支付次数后开始弹窗
    public long timeTotal;//游戏时长弹窗触发
    public int popType; //1普通弹窗 2福利包弹窗 3新币弹窗
    public long popValue;
    public String popTitle;
    public String popContent;
    public String popPic;

    /**
     * Leaves both switches off, all counts 0 and all texts null.
     */
    public CancelPopConfig() {
    }

    public CancelPopConfig(JSONObject json) {
        // Only the text "1" turns a switch on. A JSON number 1 also matches because optString
        // renders it as "1", while true or "01" do not.
        cancelPayPopSwitch = TextUtils.equals(json.optString("cancelPayPopSwitch"), "1");
        cancelPayCount = json.optInt("cancelPayCount");
        cancelTitle = json.optString("cancelTitle");
        cancelContent = json.optString("cancelContent");
        cancelPic = json.optString("cancelPic");
        popSwitch = TextUtils.equals(json.optString("popSwitch"), "1");
        cancelPayTotal = json.optInt("cancelPayTotal");
        // Missing numeric keys fall back to 0.
        timeTotal = json.optLong("timeTotal");
        popType = json.optInt("popType");
        popValue = json.optLong("popValue");
        popTitle = json.optString("popTitle");
        popContent = json.optString("popContent");
        popPic = json.optString("popPic");
    }
}
