package com.c4197.syvitec.utils.listener;

/**
 * 支付页面结束，把结果交给游戏
 */
public interface PayFinishListener {

    void onFinish(int result);
}
