/*
 * Single no-argument callback, passed in through SdkInterface.exitApp.
 */
package com.c4197.ccsdk;

/**
 * 用户点击退出游戏后的回调
 */
public interface SdkExitAppListener {

    void onExitApp();
}
