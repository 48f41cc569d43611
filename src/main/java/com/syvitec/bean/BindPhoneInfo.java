/*
 * Reads bindPhoneSign from the response and, as a side effect of construction, saves it in the
 * LoginSignStore singleton, so building this object also stores the value.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.syvitec.utils.LoginSignStore;

import org.json.JSONObject;

/**
 * @function 绑定手机号
 */
public class BindPhoneInfo {

    public String bindPhoneSign;

    public BindPhoneInfo(JSONObject jsonObject) {
        bindPhoneSign = JsonUtils.getString(jsonObject, "bindPhoneSign");
        LoginSignStore.getInstance().saveBindPhoneSign(bindPhoneSign);
    }
}
