package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 实名信息变化的分发。
 */
public class UserNameDispatcher {

    private static UserNameDispatcher mIns;

    private final CopyOnWriteArrayList<UserNameListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized UserNameDispatcher getInstance() {
        if (mIns == null) {
            mIns = new UserNameDispatcher();
        }
        return mIns;
    }

    public void addListener(UserNameListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(UserNameListener listener) {
        mListeners.remove(listener);
    }

    public void updateAction() {
        for (UserNameListener listener : mListeners) {
            listener.updateAction();
        }
    }
}
