package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用户资料页面的登记。
 */
public class UserInfoManager {

    private static UserInfoManager mIns;

    private final CopyOnWriteArrayList<UserInfoListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized UserInfoManager getInstance() {
        if (mIns == null) {
            mIns = new UserInfoManager();
        }
        return mIns;
    }

    public void register(UserInfoListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(UserInfoListener listener) {
        mListeners.remove(listener);
    }
}
