package com.c4197.syvitec.utils.antiaddiction;

import com.syvitec.bean.AntiAddictionStatus;

/**
 * 防沉迷倒计时的事件，由 SDK 处理（退出登录、提示、悬浮窗、防沉迷页面）。
 */
public interface AntiAddictionListener {

    void onLoadUserConfigFail();

    void onRemainGameTimeFiveMinutes(AntiAddictionStatus status);

    void onGameTimeOver();

    void onShowFWRemainGameTime();

    void onCloseFWRemainGameTime();

    void onStartUserAntiAddictSystemActivity();
}
