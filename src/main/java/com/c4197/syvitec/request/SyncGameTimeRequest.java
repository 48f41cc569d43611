/*
 * Reports game time for a package and parses the reply into an AntiAddictionStatus. Success gives
 * a 200 pair with that status, a server failure gives a -1 pair with its message, and a parse
 * error gives ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.AntiAddictionStatus;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 同步游戏时长请求接口
 */

public class SyncGameTimeRequest extends BaseRequest {

    // 2 时不上报剩余时间值, 0 时不传 surplusTime
    private int timeType;
    private int packageId;
    private int mSurplusTime;

    public SyncGameTimeRequest(Context context, int packageId, int surplustime, int timetype, RequestListener listener) {
        super(context, listener);

        apiName = "v4.sdkUser." + "syncGameTime";
        this.timeType = timetype;
        this.packageId = packageId;
        this.mSurplusTime = surplustime;
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            // msg is read before isSuccess, so a success reply without msg also ends in
            // ERROR_RESULT.
            String mag = jsonDate.getString("msg");
            boolean isSuccess = jsonDate.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject resultData = jsonDate.getJSONObject("results");
                if (resultData != null) {
                    AntiAddictionStatus info = new AntiAddictionStatus(resultData);
                    return new Pair(200, info);
                }
            } else {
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
        // Type 2 overwrites the stored remaining time with 0, and any type other than 0 or 2 sends
        // the constructor value unchanged. For example, type 1 with 300 sends 300, and type 2 with
        // 300 sends 0.
        if (timeType == 2)
            mSurplusTime = 0;
        if(timeType != 0)
            params.put("surplusTime", mSurplusTime);
    }
}
