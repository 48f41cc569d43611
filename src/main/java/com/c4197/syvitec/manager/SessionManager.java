package com.c4197.syvitec.manager;

import com.c4197.syvitec.utils.ActivityTracker;

/**
 * 登录会话失效（服务端返回 1010）时结束打开着的 SDK 页面。
 */
public class SessionManager {

    private static SessionManager mIns;

    public static synchronized SessionManager getInstance() {
        if (mIns == null) {
            mIns = new SessionManager();
        }
        return mIns;
    }

    public void onActivityDestroy() {
        ActivityTracker.getInstance().finishSdkActivities();
    }
}
