package com.c4197.syvitec.manager;

import android.app.Activity;

import com.c4197.syvitec.request.UserProfileRequest;

/**
 * 登录用户的资料：登录后开始维护，绑定或解绑蛐蛐账号后重新获取，退出登录时释放。
 */
public class UserDataManager {

    private static UserDataManager mIns;

    private Activity mActivity;
    private String mUserId = "";
    private boolean mActive;

    public static synchronized UserDataManager getInstance() {
        if (mIns == null) {
            mIns = new UserDataManager();
        }
        return mIns;
    }

    public void init() {
        mActive = true;
    }

    public void setActivityAndUser(Activity activity, String userId) {
        mActivity = activity;
        mUserId = userId;
    }

    public void notifyAccountBound() {
        reload();
    }

    public void notifyAccountUnbound() {
        reload();
    }

    private void reload() {
        if (mActive && mActivity != null) {
            new UserProfileRequest(mActivity, null).postRequest();
        }
    }

    public void release() {
        mActive = false;
        mActivity = null;
        mUserId = "";
    }
}
