/*
 * Turns the SDK's one-key login status into AuthResultListener calls, always flagged as flash
 * results.
 */
package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.AuthResultListener;
import com.c4197.syvitec.utils.LogUtils;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class OneKeyLoginAdapter implements OneKeyLoginListener {
    final ShanyanLoginHelper owner;
    final AuthResultListener listener;

    OneKeyLoginAdapter(ShanyanLoginHelper helper, AuthResultListener bindListener) {
        owner = helper;
        listener = bindListener;
    }

    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "getOneKeyLoginStatus", "code:" + code, "result:" + result);
        // Code 1000 carries a JSON body. optString yields the token, or an empty string when the
        // key is absent, and a JSON parse error also sends an empty token.
        if (code == 1000) {
            if (listener != null) {
                String token = "";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    token = jsonObject.optString("token");
                    listener.onAuthResult(token, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onAuthResult("", true);
                }
            }
        } else if (code == 1011) {
            if (listener != null) {
                listener.onBackPressed();
            }
        } else {
            if (listener != null) {
                listener.onAuthResult("", true);
            }
        }
    }
}
