package com.c4197.syvitec.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 在主线程执行 */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
