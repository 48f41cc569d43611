/*
 * Binds a phone number through "v3.user.bindPhone", sending the flash token and phone given to the
 * constructor. On success, parseData copies the returned phone and protocol fields into the config
 * singleton and updates the SDK's phone, then returns Pair(200, results object). On failure the
 * server's "code" string becomes the Pair code, so callers can tell error kinds apart. A missing
 * field or a non-numeric code ends in ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.store.config;

import java.util.TreeMap;

import org.json.JSONObject;

public class BindPhoneRequest extends BaseRequest {
    private String flashToken;
    private String mPhone;//手机号

    public BindPhoneRequest(Context context, String flashToken, String phone, RequestListener listener) {
        super(context, listener);
        this.flashToken = flashToken;
        this.mPhone = phone;
        apiName = "v3.user.bindPhone";
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            resultJson = json.getJSONObject(apiName);
            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (!isSuccess) {
                //获取msg信息
                String msg = resultJson.getString("msg");
                String code = resultJson.getString("code");
                // A code of "1002" gives Pair(1002, msg); a non-numeric code makes parseInt throw,
                // and the catch below returns ERROR_RESULT instead of the message.
                int errorCode = Integer.parseInt(code);
                return new Pair(errorCode, msg);
            } else {
                JSONObject obj = resultJson.getJSONObject("results");
                if (obj != null) {
                    // getString throws on the first of these five fields that is missing, and
                    // because every read comes before the stores, nothing reaches config or the
                    // SDK in that case.
                    String phone = obj.getString("phone");
                    String protocolName=obj.getString("protocolName");
                    String phoneOperator= obj.getString("phoneOperator");
                    String protocol=obj.getString("protocolDesc");
                    String protocolUrl=obj.getString("protocolurl");

                    config.getInstance().setPhone(phone);
                    config.getInstance().setProtocolName(protocolName);
                    config.getInstance().setPhoneOperator(phoneOperator);
                    config.getInstance().setProtocolDesc(protocol);
                    config.getInstance().setProtocolUrl(protocolUrl);

                    SDK.getInstance().updatePhone(phone);
                    return new Pair(200, obj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("flashToken", flashToken);
        params.put("phone", mPhone);
    }


}
