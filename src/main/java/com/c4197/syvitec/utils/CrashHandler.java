package com.c4197.syvitec.utils;

import android.content.Context;
import android.util.Log;

import com.c4197.syvitec.request.UserPlayLogRequest;

/**
 * 记录未捕获的异常：保存崩溃日志，下次启动时随游戏时长上报（UserPlayLogRequest），再交给原来的处理者。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler mIns;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (mIns == null) {
            mIns = new CrashHandler();
        }
        return mIns;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (mContext != null) {
            UserPlayLogRequest.saveErrorLog(mContext, Log.getStackTraceString(ex));
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
