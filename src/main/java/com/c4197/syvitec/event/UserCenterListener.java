package com.c4197.syvitec.event;

/**
 * 用户中心需要刷新。
 */
public interface UserCenterListener {

    void onRefresh();
}
