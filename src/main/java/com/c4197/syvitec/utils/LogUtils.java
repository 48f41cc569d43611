package com.c4197.syvitec.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LionSdk";
    public static boolean DEBUG = true;

    public static void debug(String msg) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** 第一个参数作标签，其余以空格连接 */
    public static void log(Object... items) {
        if (!DEBUG || items == null || items.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < items.length; i++) {
            sb.append(items[i]).append(' ');
        }
        Log.d(TAG, "[" + items[0] + "] " + sb.toString().trim());
    }
}
