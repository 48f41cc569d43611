package com.c4197.syvitec.utils.timer;

/**
 * 每秒一次的计时回调。
 */
public interface TimerListener {

    void onTick(long currentTimeMillis);
}
