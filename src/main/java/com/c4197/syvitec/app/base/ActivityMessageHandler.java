package com.c4197.syvitec.app.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/*package*/ class ActivityMessageHandler extends Handler {

    private final WeakReference<BaseHandlerFragmentActivity> activityRef;

    ActivityMessageHandler(BaseHandlerFragmentActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<BaseHandlerFragmentActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseHandlerFragmentActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.handleMessage(msg);
        }
    }
}
