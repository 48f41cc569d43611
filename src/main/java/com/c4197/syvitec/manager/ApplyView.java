package com.c4197.syvitec.manager;

/**
 * 申请注销账号相关的页面：申请状态结束时关闭。
 */
public interface ApplyView {

    void close();
}
