package com.c4197.syvitec.utils;

import com.c4197.syvitec.observer.ActivityLifecycleCallback;
import com.c4197.syvitec.observer.UserCenterNotifier;
import com.syvitec.bean.UserCenterProfile;

/**
 * 当前登录用户的资料（登录后 v3.sdk.profile 返回、经 UserCenterNotifier 通知的最新一份）
 */
public class AccountHelper implements ActivityLifecycleCallback {

    private static AccountHelper instance;

    private UserCenterProfile userInfo;

    public static synchronized AccountHelper getInstance() {
        if (instance == null) {
            instance = new AccountHelper();
            UserCenterNotifier.getInstance().addListener(instance);
        }
        return instance;
    }

    @Override
    public void onUserCenterProfile(UserCenterProfile userInfo) {
        this.userInfo = userInfo;
    }

    public UserCenterProfile getUserInfo() {
        return userInfo;
    }
}
