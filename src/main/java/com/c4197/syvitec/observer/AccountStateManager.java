package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 账号状态页面的登记。
 */
public class AccountStateManager {

    private static AccountStateManager mIns;

    private final CopyOnWriteArrayList<AccountStateListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized AccountStateManager getInstance() {
        if (mIns == null) {
            mIns = new AccountStateManager();
        }
        return mIns;
    }

    public void register(AccountStateListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(AccountStateListener listener) {
        mListeners.remove(listener);
    }
}
