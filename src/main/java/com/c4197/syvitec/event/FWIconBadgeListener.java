package com.c4197.syvitec.event;

/**
 * 悬浮球红点需要重新显示。
 */
public interface FWIconBadgeListener {

    void onFWIconBadge();
}
