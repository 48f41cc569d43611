package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 实名认证状态变化的分发。
 */
public class AuthStatusDispatcher {

    private static AuthStatusDispatcher mIns;

    private final CopyOnWriteArrayList<AuthStatusListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized AuthStatusDispatcher getInstance() {
        if (mIns == null) {
            mIns = new AuthStatusDispatcher();
        }
        return mIns;
    }

    public void register(AuthStatusListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(AuthStatusListener listener) {
        mListeners.remove(listener);
    }

    public void updateAction() {
        for (AuthStatusListener listener : mListeners) {
            listener.updateAction();
        }
    }
}
