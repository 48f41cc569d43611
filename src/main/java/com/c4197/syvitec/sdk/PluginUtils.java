/*
 * Counts the seconds the app's activities spend in the foreground and passes that count, and crash
 * logs, to UserPlayLogRequest. One shared instance registers itself for activity lifecycle
 * callbacks in init, which also reports the previously saved play time and installs the crash
 * handler. Each resume starts a one-second timer and each pause cancels it, so the count only
 * grows while an activity is shown.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.c4197.syvitec.request.UserPlayLogRequest;
import com.c4197.syvitec.utils.CrashHandler;
import com.c4197.syvitec.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PluginUtils implements Application.ActivityLifecycleCallbacks {
    private static PluginUtils mSdk;
    private long mPrePlayTime;
    private boolean mInitActivity;
    private Timer mTimer;

    // Seconds counted by the timer while an activity is in the foreground
    long mRunTime;

    private PluginUtils() {
    }

    /**
     * The check and creation happen under the class lock, so concurrent first calls get the same
     * instance.
     */
    public static PluginUtils getIns() {
        synchronized (PluginUtils.class) {
            if (mSdk == null) {
                mSdk = new PluginUtils();
            }
        }
        return mSdk;
    }

    public void init(Application application) {
        postLog(application);
        application.registerActivityLifecycleCallbacks(this);
        setupExceptionHandler(application);
        mRunTime = 0;
    }

    public void onResume(final Activity activity) {
        LogUtils.debug("onActivityResumed");

        LogUtils.debug("mTimer:" + mTimer);
        // 先暂停前一个页面的时间统计
        onPause(activity);
        mTimer = new Timer(false);
        // The first tick runs at delay 0: from mRunTime 0, a pause 2.5 s later leaves ticks at 0,
        // 1 and 2 s, so mRunTime is 3.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mRunTime++;
                UserPlayLogRequest.savePlayTime(activity, mRunTime);
            }
        }, 0, 1000);
    }

    /**
     * This does nothing when no timer is running. Clearing the reference lets onResume's own call
     * to this method skip a timer that is already cancelled.
     */
    public void onPause(Activity activity) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The two-argument overload reports this stored mPrePlayTime, which stays 0 if this method was
     * never called.
     */
    public void postLog(Context activity) {
        mPrePlayTime = UserPlayLogRequest.getPlayTime(activity);
        UserPlayLogRequest.report(activity, mPrePlayTime);
    }

    public void postLog(Context activity, String ex) {
        UserPlayLogRequest.saveErrorLog(activity, ex);
        UserPlayLogRequest.report(activity, mPrePlayTime);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (!mInitActivity) {
            mInitActivity = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * This reports the live mRunTime rather than mPrePlayTime, and none of the lifecycle callbacks
     * here call it.
     */
    public void onDestroy(Activity activity) {
        UserPlayLogRequest.report(activity, mRunTime);
    }

    private void setupExceptionHandler(Context context) {
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(context);
        handler.install();
    }

}
