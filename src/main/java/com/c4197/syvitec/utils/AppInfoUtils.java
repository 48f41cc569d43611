package com.c4197.syvitec.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;

/**
 * 宿主应用与设备信息；getClientHeader() 是每个请求的 X-Client-Event 头。
 */
public class AppInfoUtils {

    private static AppInfoUtils instance;

    public boolean useCustomPlayer;
    private String packageName = "";
    private int versionCode;
    private String versionName = "";
    private String deviceId = "";
    private String model = "";
    private String osVersion = "";

    public static synchronized AppInfoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfoUtils();
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            initAppInfo(app);
            initDeviceInfo(app);
        }
        return instance;
    }

    public static void initAppInfo(Context context) {
        AppInfoUtils info = getInstance(context);
        info.packageName = context.getPackageName();
        info.versionCode = getVersionCode(context);
        info.versionName = getVersionName(context);
    }

    public static void initDeviceInfo(Context context) {
        AppInfoUtils info = getInstance(context);
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.deviceId = id == null ? "" : id;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getClientHeader() {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", packageName);
            json.put("versionCode", versionCode);
            json.put("versionName", versionName);
            json.put("deviceId", deviceId);
            json.put("model", model);
            json.put("osVersion", osVersion);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /** 未安装时返回 null */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName(), 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName(), 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean isCameraUnsupported(Context context) {
        return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** 宿主应用（游戏）名称 */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
