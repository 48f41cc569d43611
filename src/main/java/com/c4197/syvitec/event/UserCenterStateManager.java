package com.c4197.syvitec.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用户中心页面的登记。
 */
public class UserCenterStateManager {

    private static UserCenterStateManager mIns;

    private final CopyOnWriteArrayList<UserCenterListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized UserCenterStateManager getInstance() {
        if (mIns == null) {
            mIns = new UserCenterStateManager();
        }
        return mIns;
    }

    public void register(UserCenterListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(UserCenterListener listener) {
        mListeners.remove(listener);
    }
}
