package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 实名认证的请求与结果分发（悬浮球提醒、认证页结果）。
 */
public class AuthenticationHub {

    private static AuthenticationHub mIns;

    private final CopyOnWriteArrayList<AuthCallback> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized AuthenticationHub getInstance() {
        if (mIns == null) {
            mIns = new AuthenticationHub();
        }
        return mIns;
    }

    public void addListener(AuthCallback listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(AuthCallback listener) {
        mListeners.remove(listener);
    }

    public void onAuthentication() {
        for (AuthCallback listener : mListeners) {
            listener.onAuthentication();
        }
    }

    public void onAuthenticationResult(String type, String msg) {
        for (AuthCallback listener : mListeners) {
            listener.onAuthenticationResult(type, msg);
        }
    }
}
