/*
 * Sends an unbind call with a fixed platform value. It returns the server message in a 200 pair on
 * success or in a -1 pair on failure; a reply missing msg or isSuccess gives ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class UnbindAppRequest extends BaseRequest {




    public UnbindAppRequest(Context context, RequestListener listener) {
        super(context, listener);

        apiName = "v3.user." + "unbindApp";
    }

    @Override
    public Object parseData(JSONObject jsonResult) {

        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            String mag = jsonDate.getString("msg");


            boolean isSuccess = jsonDate.getBoolean("isSuccess");
            if(isSuccess){
                return new Pair(200, mag);
            }else {
                return new Pair(-1, mag);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }


    @Override
    public void fillParams(TreeMap params) {
        // platform is the constant 5 for every instance, and no constructor argument changes it.
        params.put("platform", 5);
    }


}
