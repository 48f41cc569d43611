/*
 * Serializable record of a cached user name and timestamp. No constructor arguments or setters
 * fill the private fields, so their values come from deserialization.
 */
package com.syvitec.bean;

import java.io.Serializable;

/**
 * @function 设备缓存用户数据
 */
public class CachedUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userName;
    private long timestamp;

    public String getUserName() {
        return userName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
