package com.c4197.syvitec.utils;

import android.os.Build;

public class SystemUiUtils {

    /** 系统界面（ROM）名称：厂商与版本号 */
    public static String getSystemUiName() {
        return Build.MANUFACTURER + " " + Build.DISPLAY;
    }
}
