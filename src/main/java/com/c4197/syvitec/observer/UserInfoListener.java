package com.c4197.syvitec.observer;

/**
 * 用户资料需要重新加载。
 */
public interface UserInfoListener {

    void onReloadRequested();
}
