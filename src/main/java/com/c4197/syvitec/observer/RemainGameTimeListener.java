package com.c4197.syvitec.observer;

/**
 * 未成年人剩余游戏时间（秒）的倒计时。
 */
public interface RemainGameTimeListener {

    void onRemainGameTimeCountDown(int duration);
}
