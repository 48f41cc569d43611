/*
 * Click listener base that drops any click arriving within one second of the last accepted click
 * and forwards the others to onThrottledClick.
 */
package com.c4197.syvitec.callback;

import android.view.View;

/**
 * 1 秒内只接受 一次 点击
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    // 所有实例共用同一个计时
    private static long lastClickTime = 0L;
    private static final long THROTTLE_INTERVAL_MS = 1000L; // 1000ms

    /**
     * 最终的点击回调，只在不抖动时触发。
     * 开发者必须实现此方法。
     */
    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();

        // Example: a click accepted at 5000 ms means a click at 5600 is dropped and one at 6000
        // passes; a rejected click does not move the window.
        if (now - lastClickTime >= THROTTLE_INTERVAL_MS) {
            // 1秒以上再次点击时才执行
            lastClickTime = now;
            onThrottledClick(v);
        }
    }
}
