/*
 * Sends a receive-count call that has no parameters. Success gives a 200 pair holding the boolean
 * results field, failure gives a -1 pair with the server message, and an exception gives
 * ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class ReceiveCountRequest extends BaseRequest {

    public ReceiveCountRequest(Context context, RequestListener listener) {
        super(context, listener);

        apiName = "v3.transfer.account." + "receiveCount";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            boolean isSuccess = jsonDate.getBoolean("isSuccess");

            if(isSuccess){
                // optBoolean returns false when results is absent or cannot be read as a boolean,
                // so a successful call can still report false.
                boolean isReceiveSuccess = jsonDate.optBoolean("results",false);
                return new Pair(200, isReceiveSuccess);
            }else{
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
