package com.c4197.syvitec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class ActivityUtils {

    /** 所在的 Activity 已经结束（非 Activity 的 Context 视为未结束） */
    public static boolean isFinishing(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /** 用浏览器打开网址 */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.log("ActivityUtils", "openUrl", url, e);
        }
    }

    /** 启动已安装的应用，返回是否已启动 */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception e) {
            return null;
        }
    }

    /** 宿主 AndroidManifest meta-data "app_id" */
    public static int getAppId(Context context) {
        Bundle data = metaData(context);
        return data == null ? 0 : data.getInt("app_id");
    }

    /** 宿主 AndroidManifest meta-data "developer_key" */
    public static String getDeveloperKey(Context context) {
        Bundle data = metaData(context);
        String key = data == null ? null : data.getString("developer_key");
        return key == null ? "" : key;
    }
}
