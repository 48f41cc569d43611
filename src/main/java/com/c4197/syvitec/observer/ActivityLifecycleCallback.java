package com.c4197.syvitec.observer;

import com.syvitec.bean.UserCenterProfile;

/**
 * 登录后取到的用户资料。
 */
public interface ActivityLifecycleCallback {

    void onUserCenterProfile(UserCenterProfile userInfo);
}
