package com.c4197.syvitec.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号：取自宿主 AndroidManifest 的 meta-data "channel"（没有时为 "lion"）。
 */
public class ChannelUtils {

    private static ChannelUtils instance;
    private final String channel;

    private ChannelUtils(Context context) {
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("channel") != null) {
                value = String.valueOf(info.metaData.get("channel"));
            }
        } catch (Exception ignored) {
        }
        channel = value == null ? "lion" : value;
    }

    public static synchronized ChannelUtils get(Context context) {
        if (instance == null) {
            instance = new ChannelUtils(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getChannel() {
        return channel;
    }
}
