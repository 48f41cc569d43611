package com.c4197.syvitec.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 页面离开前台时通知悬浮球重新显示红点。
 */
public class FWIconBadgeDispatcher {

    private static FWIconBadgeDispatcher mIns;

    private final CopyOnWriteArrayList<FWIconBadgeListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized FWIconBadgeDispatcher getInstance() {
        if (mIns == null) {
            mIns = new FWIconBadgeDispatcher();
        }
        return mIns;
    }

    public void addListener(FWIconBadgeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(FWIconBadgeListener listener) {
        mListeners.remove(listener);
    }

    public void notifyActivityPaused() {
        for (FWIconBadgeListener listener : mListeners) {
            listener.onFWIconBadge();
        }
    }
}
