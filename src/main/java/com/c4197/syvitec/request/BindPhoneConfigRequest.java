/*
 * Loads the bind-phone configuration from "v4.sdk.getBindPhoneConfig" and sends no parameters of
 * its own. A successful response yields Pair(200, BindPhoneInfo), or Pair(200, null) when
 * "results" is absent or not an object, so callers must handle a null payload on success. A failed
 * response yields Pair(-1, msg), and an exception yields ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.BindPhoneInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class BindPhoneConfigRequest extends BaseRequest {

    public BindPhoneConfigRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v4.sdk.getBindPhoneConfig";
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            // The null check guards only the log line; a null json still throws on the next
            // getJSONObject and ends as ERROR_RESULT.
            if (json != null){
                LogUtils.info("获取主动登录是否绑定手机号===============获取到结果===> " + json);

            }
            resultJson = json.getJSONObject(apiName);
            //获取msg信息
            String msg = resultJson.getString("msg");
            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject obj = resultJson.optJSONObject("results");
                if (obj != null) {
                    BindPhoneInfo result = new BindPhoneInfo(obj);
                    return new Pair(200, result);
                }

                return new Pair(200, null);
            }else {
                return new Pair(-1, msg);
            }




        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {


    }
}
