package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 录屏状态分发。
 */
public class RecordStateManager {

    private static RecordStateManager mIns;

    private final CopyOnWriteArrayList<RecordStateListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized RecordStateManager getInstance() {
        if (mIns == null) {
            mIns = new RecordStateManager();
        }
        return mIns;
    }

    public void addListener(RecordStateListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(RecordStateListener listener) {
        mListeners.remove(listener);
    }

    public void onStartRecord() {
        for (RecordStateListener listener : mListeners) {
            listener.onStartRecord();
        }
    }

    public void onStopRecord() {
        for (RecordStateListener listener : mListeners) {
            listener.onStopRecord();
        }
    }
}
