/*
 * Turns device-orientation sensor readings into delayed requests to change the host Activity's
 * screen orientation. onOrientationChanged maps the angle to portrait, landscape or reverse
 * landscape, asks the OrientationPolicy whether that target is allowed, and schedules it. One
 * second later, run applies the last scheduled target through setRequestedOrientation.
 * mOrientation holds the pending target and, once that is applied, the current orientation, and
 * this is what stops the same target being scheduled again. disable and onActivityDestroy drop
 * queued work and the handler, after which nothing more is posted.
 */
package com.c4197.syvitec.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.OrientationEventListener;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.LayoutMessageHandler;

/**
 * deal with screen rotation of multiple degrees
 */
public class ScreenOrientationListener extends OrientationEventListener implements ActivityDestroyable, Runnable {

    /**
     * Null until setOrientationPolicy is called; while null, every lock and auto-rotate check
     * returns false, so only portrait targets get scheduled, and on every reading.
     */
    private OrientationPolicy orientationPolicy;

    /**
     * Posts the delayed run; disable and onActivityDestroy set it to null, after which
     * scheduleOrientation only records the target.
     */
    private Handler mHandler = new LayoutMessageHandler(this);

    private Activity mActivity;
    /**
     * setRequestedOrientation also overwrites this, so after a switch it equals the orientation
     * that was applied.
     */
    private int mOrientation;//发送过来要切换到的orientation

    public ScreenOrientationListener(Context context) {
        super(context);
        if (context instanceof Activity) {
            // Kept only for an Activity context; otherwise setRequestedOrientation changes no
            // screen but still records the value.
            mActivity = (Activity) context;
        }
        // Registers with the LifecycleRegistry for this context; onActivityDestroy below is the
        // cleanup that pairs with it.
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Readings of 0 or below, including exactly 0 and the -1 reported while the device lies
        // flat, are skipped. Bands: below 60, 150 to 239, and 330 or more give portrait; 60 to 149
        // gives reverse landscape; 240 to 329 gives landscape. Example: 100 degrees with
        // auto-rotate on and no landscape lock schedules reverse landscape.
        if (orientation > 0) {
            if (orientation < 60) {
                // Portrait is scheduled only when isPortraitLocked is false and mOrientation is
                // not already portrait.
                if (!isPortraitLocked() && !isOrientationPending(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
                    scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation < 150) {
                // Landscape targets also need auto-rotate to be enabled, in addition to no
                // landscape lock and no matching mOrientation.
                if (isAutoRotateEnabled() && !isLandscapeLocked() && !isOrientationPending(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE))
                    scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (orientation < 240) {
                if (!isPortraitLocked() && !isOrientationPending(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
                    scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation < 330) {
                if (isAutoRotateEnabled() && !isLandscapeLocked() && !isOrientationPending(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE))
                    scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                if (!isPortraitLocked() && !isOrientationPending(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
                    scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void disable() {
        // After the sensor callbacks stop, queued runs are cleared and the handler is dropped, so
        // a listener disabled during the delay never changes orientation, and later scheduling
        // finds mHandler null.
        super.disable();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mActivity = null;
    }

    private void scheduleOrientation(int orientation) {
        // Each call overwrites the target and posts another run without removing earlier ones, so
        // alternating targets can queue several runs, each applying whatever mOrientation holds
        // when it fires.
        mOrientation = orientation;
        if (mHandler != null) {
            mHandler.postDelayed(this, 1000);
        }
    }

    public void setOrientationPolicy(OrientationPolicy orientationPolicy) {
        this.orientationPolicy = orientationPolicy;
    }

    private boolean isPortraitLocked() {
        return orientationPolicy != null && orientationPolicy.isPortraitLocked();
    }

    private boolean isLandscapeLocked() {
        return orientationPolicy != null && orientationPolicy.isLandscapeLocked();
    }

    /**
     * Compares against mOrientation, which holds the target already scheduled or applied; with no
     * policy it reports false, so nothing counts as pending.
     */
    private boolean isOrientationPending(int screenState) {
        if (null != orientationPolicy) {
            return screenState == mOrientation;
        }
        return false;
    }

    private boolean isAutoRotateEnabled() {
        return orientationPolicy != null && orientationPolicy.isAutoRotateEnabled();
    }

    public void handleMessage(Message msg) {

    }

    @Override
    public void run() {
        // Fires one second after scheduleOrientation and applies the latest target, which may not
        // be the one that posted this run.
        setRequestedOrientation(mOrientation);
    }

    /**
     * 设置Activity的方向
     */
    public void setRequestedOrientation(int requestedOrientation) {
        // Without an Activity, for example after disable or onActivityDestroy, nothing is applied,
        // yet mOrientation is still updated, so isOrientationPending treats that value as current.
        if (null != mActivity) {
            mActivity.setRequestedOrientation(requestedOrientation);
        }
        mOrientation = requestedOrientation;
    }

    @Override
    public void onActivityDestroy() {
        // Unlike disable, this does not call super.disable; it clears the handler, policy and
        // Activity, so later readings at most set mOrientation to portrait without posting
        // anything.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        orientationPolicy = null;
        mActivity = null;
    }
}
