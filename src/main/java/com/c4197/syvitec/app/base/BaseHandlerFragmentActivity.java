package com.c4197.syvitec.app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 带主线程 Handler 的页面
 */
public abstract class BaseHandlerFragmentActivity extends BaseFragmentActivity {

    public Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mHandler = new ActivityMessageHandler(this);
        super.onCreate(savedInstanceState);
    }

    protected void handleMessage(Message msg) {
    }

    public void post(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    public void sendEmptyMessage(int what) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(what);
        }
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    @Override
    protected final void release_BaseFragmentActivity() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        release_BaseHandlerFragmentActivity();
    }

    protected void release_BaseHandlerFragmentActivity() {
    }
}
