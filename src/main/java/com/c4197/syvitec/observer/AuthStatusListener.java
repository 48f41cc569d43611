package com.c4197.syvitec.observer;

/**
 * 实名认证状态变化时刷新。
 */
public interface AuthStatusListener {

    void updateAction();
}
