/*
 * Fetches the current user's profile and builds a UserCenterProfile stamped with the SDK's user
 * id. While parsing the reply it can also push that profile to UserCenterNotifier and start or
 * update anti-addiction handling. Success gives a 200 pair with the profile, a server failure
 * gives a -1 pair with its message, and a parse error gives ERROR_RESULT. The request asks for an
 * auth token.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.EntityAuthBean;
import com.syvitec.bean.UserCenterProfile;
import com.c4197.syvitec.observer.UserCenterNotifier;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取当前用户基本信息
 */

public class UserProfileRequest extends BaseRequest {

    /**
     * Stays false with the two-argument constructor, so only the three-argument form can trigger
     * the notifier.
     */
    private boolean notifyUserCenter = false;

    public UserProfileRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v3.sdk." + "profile";
    }

    public UserProfileRequest(Context context, boolean notifyUC, RequestListener listener) {
        super(context, listener);
        apiName = "v3.sdk." + "profile";
        this.notifyUserCenter = notifyUC;
    }

    @Override
    public Object parseData(JSONObject jsonResult) {
        try {
            JSONObject jsonDate = jsonResult.getJSONObject(apiName);
            boolean isSuccess = jsonDate.getBoolean("isSuccess");

            if (isSuccess) {
                JSONObject userJson = jsonDate.getJSONObject("results");
                UserCenterProfile userInfo = new UserCenterProfile(userJson);
                // The user id is taken from the SDK instance rather than from the reply.
                userInfo.userId = SDK.getInstance().getUserId();

                if(notifyUserCenter){
                    UserCenterNotifier.getInstance().onUserCenterProfile(userInfo);
                }

                EntityAuthBean authBean = SDK.getInstance().getEntityAuthBean();
                if (authBean != null){
                    // Anti-addiction handling is updated for adults, or for overseas users whose
                    // auth prompt is not shown; a null auth bean skips it.
                    if (authBean.isAdult() || (authBean.overseas && !authBean.showUserAuth())){
                        AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
                    }
                }

                return new Pair(200, userInfo);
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

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
