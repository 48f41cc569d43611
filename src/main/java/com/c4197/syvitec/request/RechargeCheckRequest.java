/*
 * Asks "v4.sdkUser.rechargeCheck" whether a recharge of the given amount may go ahead. The amount
 * is fixed at construction and sent as rechargeMoney. A successful reply's "results" become a
 * RechargeAuthInfo returned with 200, a refusal gives -1 and the message, and missing keys give
 * ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.syvitec.bean.RechargeAuthInfo;

import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 充值前的检查请求
 */
public class RechargeCheckRequest extends BaseRequest {

    private double amount;

    public RechargeCheckRequest(Context context, double amount, RequestListener l) {
        super(context, l);
        this.amount = amount;
        apiName = "v4.sdkUser.rechargeCheck";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            // The message is read only on refusal, so a successful reply does not need msg.
            if (!isSuccess) {
                String message = json.getString("msg");
                return new Pair(-1, message);
            }
            JSONObject userData = json.getJSONObject("results");
            if (userData != null) {
                RechargeAuthInfo authInfo = new RechargeAuthInfo(userData);
                return new Pair<>(200, authInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        // The amount is formatted with two decimals and rounded: 6 becomes "6.00" and 9.999
        // becomes "10.00". The default locale chooses the decimal separator, so a locale that
        // writes a comma produces "6,00".
        params.put("rechargeMoney", String.format(Locale.getDefault()
                , "%.2f", amount));
    }

}
