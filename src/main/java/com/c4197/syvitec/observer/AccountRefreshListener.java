package com.c4197.syvitec.observer;

/**
 * 账号切换等之后需要重新加载账号数据。
 */
public interface AccountRefreshListener {

    void onRefreshRequested();
}
