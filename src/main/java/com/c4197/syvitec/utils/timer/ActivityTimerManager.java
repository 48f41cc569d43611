package com.c4197.syvitec.utils.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 活动倒计时：有登记者时每秒回调一次当前时间。
 */
public class ActivityTimerManager implements Runnable {

    private static ActivityTimerManager mIns;

    private final CopyOnWriteArrayList<TimerListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized ActivityTimerManager getInstance() {
        if (mIns == null) {
            mIns = new ActivityTimerManager();
        }
        return mIns;
    }

    public void register(TimerListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
            if (mListeners.size() == 1) {
                mHandler.postDelayed(this, 1000L);
            }
        }
    }

    public void unregister(TimerListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            mHandler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        for (TimerListener listener : mListeners) {
            listener.onTick(now);
        }
        if (!mListeners.isEmpty()) {
            mHandler.postDelayed(this, 1000L);
        }
    }
}
