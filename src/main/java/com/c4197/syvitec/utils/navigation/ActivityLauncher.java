package com.c4197.syvitec.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 打开 SDK 的页面。页面按类名启动；不是从 Activity 打开时加 FLAG_ACTIVITY_NEW_TASK。
 */
public class ActivityLauncher {

    static final String APP = "com.c4197.syvitec.app.";

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Intent intent(Context context, String className) {
        return new Intent().setClassName(context, APP + className);
    }
}
