/*
 * Registers through "v3.sdk.quickRegister" using a phone number, the text that was sent and a
 * quick-register type, then saves the resulting login locally. fillParams sends the three
 * constructor values as phone, sendContent and quickType. On success parseData builds a LoginUser
 * from "results" and stores it in LoginCache and UserSession, then returns Pair(200, user). A
 * refusal gives Pair(-1, message), and any parse error gives ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.config.UserSession;
import com.syvitec.bean.LoginUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 快速注册
 */
public class QuickRegisterRequest extends BaseRequest {

    private String mPhone;
    private String sendContent;
    private String quickType;

    public QuickRegisterRequest(Context context, String phone, String sendContent, String quickType
            , RequestListener listener) {
        super(context, listener);
        mPhone = phone;
        this.sendContent = sendContent;
        this.quickType = quickType;
        apiName = "v3.sdk.quickRegister";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            // msg is read before isSuccess is checked, so a reply without msg fails with
            // ERROR_RESULT even if it succeeded.
            String message = json.getString("msg");
            if (!json.getBoolean("isSuccess")) {
                // optInt yields 0 when "code" is missing, which leaves the message unchanged.
                int code = json.optInt("code");
                // Only this code is written into the text: code 10105 with message "m" becomes
                // "10105==m". Every refusal still returns -1, so callers must inspect the message
                // to detect this case.
                if (code == 10105) {
                    message = code + "==" + message;
                }
                return new Pair(-1, message);
            }
            JSONObject userData = json.getJSONObject("results");
            if (userData != null) {
                LoginUser user = new LoginUser(userData);
                // These are the same saves as in the newer quick register: an account entry and a
                // user entry with type 1, then the account and password from the reply into
                // UserSession. A throw partway leaves the earlier saves in place and returns
                // ERROR_RESULT.
                LoginCache.getInstance().saveAccount(mContext, user.primaryUid, user.account,
                        user.primaryUserName, user.primaryToken, 1);
                LoginCache.getInstance().saveUser(mContext, user.primaryUid, user
                        .account, user.primaryUserName, user.primaryToken, 1);
                UserSession.getInstance().saveAccountAndPassword(user.account, user.pwd);
                return new Pair<>(200, user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("phone", mPhone);
        params.put("sendContent", sendContent);
        params.put("quickType", quickType);
    }

}
