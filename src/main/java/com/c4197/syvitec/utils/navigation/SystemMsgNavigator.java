package com.c4197.syvitec.utils.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * 系统消息列表与消息详情。
 */
public class SystemMsgNavigator {

    public static void openSystemMsg(Context context) {
        ActivityLauncher.startActivity(context, ActivityLauncher.intent(context, "SystemMsgActivity"));
    }

    /**
     * 消息详情页（带充值入口的网页）。
     */
    public static void openMessageDetail(Context context, String title, String url, String shareUrl) {
        Intent intent = ActivityLauncher.intent(context, "SystemMsgItemActivity");
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ActivityLauncher.startActivity(context, intent);
    }
}
