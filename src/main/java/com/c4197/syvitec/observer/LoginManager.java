package com.c4197.syvitec.observer;

import com.c4197.ccsdk.SdkLoginListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 未登录时点击悬浮球，交给 SDK 重新打开登录。
 */
public class LoginManager {

    private static LoginManager mIns;

    private final CopyOnWriteArrayList<FloatingCallback> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized LoginManager getInstance() {
        if (mIns == null) {
            mIns = new LoginManager();
        }
        return mIns;
    }

    public void addListener(FloatingCallback listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(FloatingCallback listener) {
        mListeners.remove(listener);
    }

    public void onFwIconClick(int state, SdkLoginListener loginListener) {
        for (FloatingCallback listener : mListeners) {
            listener.onFwIconClick(state, loginListener);
        }
    }
}
