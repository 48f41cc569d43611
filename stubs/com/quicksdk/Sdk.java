/*
 * Stand-in for QuickSDK's com.quicksdk.Sdk (outside code): the game's init/exit and the Application and Activity
 * calls, handed to the channel's SdkAdapter and ActivityAdapter.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    private ISdkAdapter sdkAdapter() {
        return (ISdkAdapter) QuickSDK.adapter("SdkAdapter");
    }

    private IActivityAdapter activityAdapter() {
        return (IActivityAdapter) QuickSDK.adapter("ActivityAdapter");
    }

    /** From the game's Application.attachBaseContext/onCreate (QuickSdkApplication does it). */
    public void onApplicationInit(Context base, Application application) {
        activityAdapter().onApplicationInit(base, application);
    }

    public void init(Activity activity, String productCode, String productKey) {
        AppConfig.getInstance().setProduct(productCode, AppConfig.getInstance().getChannelType());
        sdkAdapter().init(activity);
    }

    /** When the channel shows its own exit dialog, the game's ExitNotifier hears the outcome; else the game asks. */
    public void exit(Activity activity) {
        ISdkAdapter adapter = sdkAdapter();
        if (adapter.isShowExitDialog()) {
            adapter.exit(activity);
        } else if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    public boolean isShowExitDialog() {
        return sdkAdapter().isShowExitDialog();
    }

    public void onCreate(Activity activity) { activityAdapter().onCreate(activity); }
    public void onStart(Activity activity) { activityAdapter().onStart(activity); }
    public void onRestart(Activity activity) { activityAdapter().onRestart(activity); }
    public void onResume(Activity activity) { activityAdapter().onResume(activity); }
    public void onPause(Activity activity) { activityAdapter().onPause(activity); }
    public void onStop(Activity activity) { activityAdapter().onStop(activity); }
    public void onDestroy(Activity activity) { activityAdapter().onDestroy(activity); }
    public void onNewIntent(Activity activity, Intent intent) { activityAdapter().onNewIntent(activity, intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityAdapter().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        activityAdapter().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        activityAdapter().onConfigurationChanged(activity, newConfig);
    }
}
