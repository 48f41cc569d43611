package com.c4197.syvitec.observer;

import com.syvitec.bean.UserInfo2;

/**
 * 登录后取到的用户资料。
 */
public interface ActivityLifecycleCallback {

    void onUserCenterProfile(UserInfo2 userInfo);
}
