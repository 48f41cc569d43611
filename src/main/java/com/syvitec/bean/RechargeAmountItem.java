/*
 * Represents one selectable recharge amount with its code and name, and keeps a link to the
 * RechargeInfo it belongs to.
 */
package com.syvitec.bean;

import org.json.JSONObject;

/**
 * 充值金额可选项
 */
public class RechargeAmountItem {

    /**
     * Final, so it is set once; RechargeInfo passes itself here while its own constructor is still
     * running.
     */
    final RechargeInfo owner;//金额属于哪一充值信息

    public String code;
    public String name;

    public RechargeAmountItem(RechargeInfo owner,JSONObject jsonObject) {
        this.owner = owner;
        this.code = jsonObject.optString("code");
        this.name = jsonObject.optString("name");
    }

}
