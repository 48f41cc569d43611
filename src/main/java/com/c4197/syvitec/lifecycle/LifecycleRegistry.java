package com.c4197.syvitec.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录挂在各个 Activity 上的 {@link ActivityDestroyable}，Activity 销毁时逐个通知并移除。
 */
public class LifecycleRegistry implements Application.ActivityLifecycleCallbacks {

    private static LifecycleRegistry mIns;

    private final Map<Activity, List<ActivityDestroyable>> mDestroyables = new HashMap<>();
    private Application mApplication;

    private LifecycleRegistry() {
    }

    public static synchronized LifecycleRegistry getInstance() {
        if (mIns == null) {
            mIns = new LifecycleRegistry();
        }
        return mIns;
    }

    public void register(Context context, ActivityDestroyable destroyable) {
        Activity activity = findActivity(context);
        if (activity == null || destroyable == null) {
            return;
        }
        if (mApplication == null) {
            mApplication = activity.getApplication();
            mApplication.registerActivityLifecycleCallbacks(this);
        }
        List<ActivityDestroyable> list = mDestroyables.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            mDestroyables.put(activity, list);
        }
        if (!list.contains(destroyable)) {
            list.add(destroyable);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        List<ActivityDestroyable> list = mDestroyables.remove(activity);
        if (list != null) {
            for (ActivityDestroyable destroyable : list) {
                destroyable.onActivityDestroy();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
