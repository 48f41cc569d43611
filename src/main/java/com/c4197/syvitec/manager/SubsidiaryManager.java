package com.c4197.syvitec.manager;

import com.c4197.syvitec.observer.AccountStateListener;
import com.syvitec.bean.AccountInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 切换小号后通知页面。
 */
public class SubsidiaryManager {

    private static SubsidiaryManager mIns;

    private final CopyOnWriteArrayList<AccountStateListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized SubsidiaryManager getInstance() {
        if (mIns == null) {
            mIns = new SubsidiaryManager();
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

    public void onChoice(AccountInfo subsidiary) {
        for (AccountStateListener listener : mListeners) {
            listener.onSubsidiaryChanged(subsidiary);
        }
    }
}
