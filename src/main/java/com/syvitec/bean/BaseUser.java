/*
 * Serializable base that holds only a user name, set by subclasses through the protected field
 * since no setter is declared.
 */
package com.syvitec.bean;

import java.io.Serializable;

/**
 * @function 基础数据（作为用户信息缓存）
 */
public class BaseUser implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String userName;

    public String getUserName() {
        return this.userName;
    }
}
