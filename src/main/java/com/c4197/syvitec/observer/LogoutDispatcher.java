package com.c4197.syvitec.observer;

import com.c4197.syvitec.callback.CompletionListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 修改密码等导致退出登录时，通知打开着的用户页面结束。
 */
public class LogoutDispatcher {

    private static LogoutDispatcher mIns;

    private final CopyOnWriteArrayList<CompletionListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized LogoutDispatcher getInstance() {
        if (mIns == null) {
            mIns = new LogoutDispatcher();
        }
        return mIns;
    }

    public void register(CompletionListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(CompletionListener listener) {
        mListeners.remove(listener);
    }

    public void notifyLogout() {
        for (CompletionListener listener : mListeners) {
            listener.onComplete();
        }
    }
}
