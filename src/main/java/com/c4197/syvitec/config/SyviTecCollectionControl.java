package com.c4197.syvitec.config;

/**
 * 渠道（QuickSDK 配置 get_imei / get_mac）是否允许采集设备标识。默认不采集。
 */
public class SyviTecCollectionControl {

    private static boolean sImeiAndImsiEnable;
    private static boolean sMacEnable;

    public static void setCollectionImeiAndImsiEnable(boolean enable) {
        sImeiAndImsiEnable = enable;
    }

    public static void setCollectionMacEnable(boolean enable) {
        sMacEnable = enable;
    }

}
