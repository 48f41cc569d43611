/*
 * Fetches the configuration for one package id and parses it into a PackageAuthPopInfo. A success
 * reply gives a 200 pair with that object, a failure reply gives a -1 pair with the server
 * message, and any parse exception gives ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.PackageAuthPopInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class GetConfigRequest extends BaseRequest {

    private int packageId;
    public GetConfigRequest(Context context, int packageId, RequestListener listener) {
        super(context, listener);
        apiName = "v4.sdkUser." + "getConfig";
        this.packageId = packageId;
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            boolean isSuccess = jsonDate.getBoolean("isSuccess");

            if (isSuccess) {
                // getJSONObject throws when results is missing, so the catch runs and ERROR_RESULT
                // is returned.
                JSONObject resultData = jsonDate.getJSONObject("results");
                if (resultData != null) {
                    PackageAuthPopInfo info = new PackageAuthPopInfo(resultData);
                    return new Pair(200, info);
                }
            } else {
                // msg is read only on this branch, so a successful reply that lacks msg still
                // parses.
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
        params.put("packageId", packageId);
    }
}
