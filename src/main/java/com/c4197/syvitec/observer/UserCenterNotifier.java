package com.c4197.syvitec.observer;

import com.syvitec.bean.UserCenterProfile;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 登录后取到用户资料时通知（比较与上次登录的账号）。
 */
public class UserCenterNotifier {

    private static UserCenterNotifier mIns;

    private final CopyOnWriteArrayList<ActivityLifecycleCallback> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized UserCenterNotifier getInstance() {
        if (mIns == null) {
            mIns = new UserCenterNotifier();
        }
        return mIns;
    }

    public void addListener(ActivityLifecycleCallback listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(ActivityLifecycleCallback listener) {
        mListeners.remove(listener);
    }

    public void onUserCenterProfile(UserCenterProfile userInfo) {
        for (ActivityLifecycleCallback listener : mListeners) {
            listener.onUserCenterProfile(userInfo);
        }
    }
}
