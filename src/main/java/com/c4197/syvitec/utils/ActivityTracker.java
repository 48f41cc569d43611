package com.c4197.syvitec.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前的 Activity 和打开着的 SDK 页面（com.c4197.syvitec.*），会话失效时可一起结束。
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final String SDK_PACKAGE = "com.c4197.syvitec.";
    private static ActivityTracker mIns;

    private final List<Activity> mSdkActivities = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrent;

    public static synchronized ActivityTracker getInstance() {
        if (mIns == null) {
            mIns = new ActivityTracker();
        }
        return mIns;
    }

    public void init(Application application) {
        if (mApplication == null) {
            mApplication = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void updateActivity(Activity activity) {
        mCurrent = activity;
    }

    public void remove(Activity activity) {
        mSdkActivities.remove(activity);
    }

    public void finishSdkActivities() {
        for (Activity activity : new ArrayList<>(mSdkActivities)) {
            activity.finish();
        }
        mSdkActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity.getClass().getName().startsWith(SDK_PACKAGE)) {
            mSdkActivities.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrent = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
        if (mCurrent == activity) {
            mCurrent = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
