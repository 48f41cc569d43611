/*
 * Performs a one-step quick registration through "v3.sdk.quickRegisterNew" and records the new
 * account locally before returning it. A successful reply's "results" become an SdkUser. Its uid,
 * account, user name and token are written to LoginCache twice, first with saveAccount and then
 * with saveUser, both with type 1. Its account and password are then stored in UserSession. No
 * parameters are sent.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 快速注册
 */
public class QuickRegisterNewRequest extends BaseRequest {

    public QuickRegisterNewRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v3.sdk.quickRegisterNew";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            boolean isSuccess = json.getBoolean("isSuccess");
            // A refusal returns early with -1 and the message, before any local store is written.
            if (!isSuccess) {
                String message = json.getString("msg");
                return new Pair(-1, message);
            }
            JSONObject userData = json.getJSONObject("results");
            // getJSONObject throws rather than returning null when "results" is absent, so that
            // case ends in ERROR_RESULT through the catch.
            if (userData != null) {
                SdkUser user = new SdkUser(userData);
                // The saves run in order inside the try. If a later step throws, the earlier saves
                // stay written while the caller still gets ERROR_RESULT.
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

    }

}
