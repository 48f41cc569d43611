/*
 * Mutable static settings: a cache expiry value and two status codes.
 */
package com.chuanglan.shanyan_sdk.config;

public class Config {
    public static long cacheExpireTime = 43200L;
    public static int statusOff = 0;
    public static int statusOn = 1;


}
