package com.c4197.syvitec.observer;

import com.c4197.ccsdk.SdkLoginListener;

/**
 * 未登录时点击悬浮球：重新打开登录。
 */
public interface FloatingCallback {

    void onFwIconClick(int state, SdkLoginListener listener);
}
