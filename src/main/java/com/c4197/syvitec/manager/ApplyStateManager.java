package com.c4197.syvitec.manager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 申请注销账号的状态：申请结束或退出登录时关闭相关页面。
 */
public class ApplyStateManager {

    private static ApplyStateManager mIns;

    private final CopyOnWriteArrayList<ApplyView> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized ApplyStateManager getInstance() {
        if (mIns == null) {
            mIns = new ApplyStateManager();
        }
        return mIns;
    }

    public void register(ApplyView listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(ApplyView listener) {
        mListeners.remove(listener);
    }

    public void clearState() {
        for (ApplyView listener : mListeners) {
            listener.close();
        }
    }
}
