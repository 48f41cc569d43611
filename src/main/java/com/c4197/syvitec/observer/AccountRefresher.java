package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 切换账号后通知各页面重新加载账号数据。
 */
public class AccountRefresher {

    private static AccountRefresher mIns;

    private final CopyOnWriteArrayList<AccountRefreshListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized AccountRefresher getInstance() {
        if (mIns == null) {
            mIns = new AccountRefresher();
        }
        return mIns;
    }

    public void register(AccountRefreshListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(AccountRefreshListener listener) {
        mListeners.remove(listener);
    }

    public void refresh() {
        for (AccountRefreshListener listener : mListeners) {
            listener.onRefreshRequested();
        }
    }
}
