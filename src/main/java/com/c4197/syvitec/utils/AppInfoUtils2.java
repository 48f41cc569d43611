package com.c4197.syvitec.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppInfoUtils2 {

    /** 宿主应用（游戏）名称 */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
