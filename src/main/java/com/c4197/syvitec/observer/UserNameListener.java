package com.c4197.syvitec.observer;

/**
 * 实名信息（姓名、身份证）变化时刷新。
 */
public interface UserNameListener {

    void updateAction();
}
