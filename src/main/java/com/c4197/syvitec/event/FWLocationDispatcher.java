package com.c4197.syvitec.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 悬浮球位置变化的分发。
 */
public class FWLocationDispatcher {

    private static FWLocationDispatcher mIns;

    private final CopyOnWriteArrayList<FWLocationListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized FWLocationDispatcher getInstance() {
        if (mIns == null) {
            mIns = new FWLocationDispatcher();
        }
        return mIns;
    }

    public void addListener(FWLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(FWLocationListener listener) {
        mListeners.remove(listener);
    }

    public void onFWLocationChanged(float x, float y, int iconWidth, int iconHeight, boolean isHide) {
        for (FWLocationListener listener : mListeners) {
            listener.onFWLocationChanged(x, y, iconWidth, iconHeight, isHide);
        }
    }

    public void onAutoHide(int x, int y, int iconWidth, int iconHeight, boolean isHide) {
        for (FWLocationListener listener : mListeners) {
            listener.onAutoHide(x, y, iconWidth, iconHeight, isHide);
        }
    }
}
