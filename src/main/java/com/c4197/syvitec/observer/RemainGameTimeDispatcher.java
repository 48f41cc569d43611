package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 防沉迷剩余游戏时间倒计时分发。
 */
public class RemainGameTimeDispatcher {

    private static RemainGameTimeDispatcher mIns;

    private final CopyOnWriteArrayList<RemainGameTimeListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized RemainGameTimeDispatcher getInstance() {
        if (mIns == null) {
            mIns = new RemainGameTimeDispatcher();
        }
        return mIns;
    }

    public void addListener(RemainGameTimeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(RemainGameTimeListener listener) {
        mListeners.remove(listener);
    }

    public void onRemainGameTimeCountDown(int duration) {
        for (RemainGameTimeListener listener : mListeners) {
            listener.onRemainGameTimeCountDown(duration);
        }
    }
}
