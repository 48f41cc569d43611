/*
 * Sends the ccplayCoin and welfareCoin amounts, passed as strings, to the transfer call. Unlike
 * most requests here, a failure pair carries the server's own code rather than -1.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class TransferWealthRequest extends BaseRequest {

    private String ccplayCoin;
    private String welfareCoin;


    public TransferWealthRequest(Context context, String ccplayCoin, String welfareCoin, RequestListener listener) {
        super(context, listener);

        apiName = "user." + "transferUserWealth";

        this.ccplayCoin = ccplayCoin;
        this.welfareCoin = welfareCoin;
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            // optInt returns 0 when code is missing, so a failure reply without a code comes back
            // as a pair whose code is 0.
            int code = jsonDate.optInt("code");
            String mag = jsonDate.getString("msg");
            boolean isSuccess = jsonDate.getBoolean("isSuccess");
            if (isSuccess) {
                // Success returns only the server message, with no result data.
                return new Pair(200, mag);
            } else {
                return new Pair(code, mag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("ccplayCoin", ccplayCoin);
        params.put("welfareCoin", welfareCoin);
    }
}
