package com.c4197.syvitec.event;

/**
 * 悬浮球位置变化或贴边隐藏，附着在悬浮球旁的窗口跟随移动。
 */
public interface FWLocationListener {

    void onFWLocationChanged(float x, float y, int iconWidth, int iconHeight, boolean isHide);

    void onAutoHide(int x, int y, int iconWidth, int iconHeight, boolean isHide);
}
