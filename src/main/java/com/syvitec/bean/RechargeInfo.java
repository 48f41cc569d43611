/*
 * Parses recharge options from JSON: a rate description, the list of selectable amounts, and
 * display strings for the user name and rebate rule.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeInfo {

    public String rechargeRateDesc;
    public List amountList=new ArrayList();
    public String userName;
    public String rebateRule;

    public RechargeInfo(JSONObject jsonObject){
        JSONObject rechargeRateJson=jsonObject.optJSONObject("recharge_rate");
        // rechargeRateDesc stays null when recharge_rate is not an object, unlike the safeString
        // fields below.
        if(null!=rechargeRateJson){
            this.rechargeRateDesc=rechargeRateJson.optString("desc");
        }
        JSONArray amountListArray=jsonObject.optJSONArray("amount_list");
        if(null!=amountListArray){
            JSONObject amountJson;
            RechargeAmountItem rechargeAmountItem;
            // Non-object entries are skipped, and each object becomes a RechargeAmountItem that
            // points back to this RechargeInfo, kept in array order.
            for(int i=0;i<amountListArray.length();i++){
                amountJson=amountListArray.optJSONObject(i);
                if(null==amountJson){
                    continue;
                }
                // this is passed before the constructor finishes, so userName and rebateRule are
                // still null at the moment each item receives its owner.
                rechargeAmountItem=new RechargeAmountItem(this,amountJson);
                this.amountList.add(rechargeAmountItem);
            }
        }
        this.userName=ListUtils.safeString(jsonObject.optString("recharge_username"));
        this.rebateRule=ListUtils.safeString(jsonObject.optString("rebate_rule"));
    }

}
