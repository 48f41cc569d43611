/*
 * Holds nine fixed tag strings and two mutable switches that start false and can be set by any
 * class at run time.
 */
package com.chuanglan.shanyan_sdk.config;

/**
 * 日志TAG相关参数
 */
public class LogTags {

    /**
     * Each tag is a compile-time constant, so readers receive a copy at compile time; the two
     * flags below are read live.
     */
    public static final String EXCEPTION_TASK = "ExceptionShanYanTask";
    public static final String ACTIVITY_LIFECYCLE_TASK = "ActivityLifecycleShanYanTask";
    public static final String PROCESS_LOGGER = "ProcessShanYanLogger";
    public static final String NETWORK_LOGGER = "NetworkShanYanLogger";
    public static final String CHECK_PERMISSION_TASK = "CheckPermissionShanYanTask";
    public static final String CHECK_AUTH_ENABLE_TASK = "CheckAuthEnableShanYanTask";
    public static final String PREFETCH_DNS_TASK = "PreFetchDnsShanYanTask";
    public static final String LOG_INFO_TASK = "LogInfoShanYanTask";
    public static final String UI_TASK = "UIShanYanTask";


    /** 是否输出内部log的日志 */
    public static boolean logEnabled = false;


    /** 是否开启调试模式 */
    public static boolean debugEnabled = false;

}
