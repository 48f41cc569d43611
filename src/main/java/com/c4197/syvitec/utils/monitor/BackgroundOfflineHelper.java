package com.c4197.syvitec.utils.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.sdk.SDK;

/**
 * 游戏在后台停留超过服务端配置的时长（clientSdkBackgroundTime 分钟）后回到前台时，登录会话作废、退出登录。
 */
public class BackgroundOfflineHelper implements Application.ActivityLifecycleCallbacks {

    private Application mApplication;
    private int mStarted;
    private long mBackgroundSince;

    public void init(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void release() {
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
            mApplication = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
        if (mStarted == 1 && mBackgroundSince > 0) {
            long minutes = ConfigLoadRequest.getClientSdkBackgroundTime(activity);
            long elapsed = SystemClock.elapsedRealtime() - mBackgroundSince;
            mBackgroundSince = 0;
            if (minutes > 0 && elapsed > minutes * 60 * 1000L && SDK.getInstance().isLogin()) {
                SDK.getInstance().logout(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStarted--;
        if (mStarted <= 0) {
            mStarted = 0;
            mBackgroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
