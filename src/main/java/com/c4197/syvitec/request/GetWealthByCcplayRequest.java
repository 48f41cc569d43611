/*
 * Requests the current user's stored-value balances without adding any parameters of its own, and
 * wraps the results object in a WealthInfo. Success gives a 200 pair, a server failure gives a -1
 * pair with its message, and a missing field or bad JSON gives ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.WealthInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取用户储值体系客户端接口
 */

public class GetWealthByCcplayRequest extends BaseRequest{


    public GetWealthByCcplayRequest(Context context, RequestListener listener) {
        super(context, listener);

        apiName = "user." + "getWealthByCcplay";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            boolean isSuccess = jsonDate.getBoolean("isSuccess");

            if(isSuccess){
                // A success reply with no results object throws here, so it returns ERROR_RESULT
                // rather than a pair.
                JSONObject jsonObject = jsonDate.getJSONObject("results");
                WealthInfo wealthInfo = new WealthInfo(jsonObject);
                return new Pair(200, wealthInfo);
            }else {
                String mag = jsonDate.getString("msg");
                return new Pair(-1, mag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }



    @Override
    public void fillParams(TreeMap params) {

    }
}
