package com.c4197.syvitec.utils.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * 帮助与客服页面。
 */
public class HelpNavigator {

    public static void startHelpActivity(Context context, int index) {
        Intent intent = ActivityLauncher.intent(context, "HelpActivity");
        intent.putExtra("index", index);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void startCustomerServiceActivity(Context context, String url) {
        Intent intent = ActivityLauncher.intent(context, "CustomerServiceActivity");
        intent.putExtra("url", url);
        ActivityLauncher.startActivity(context, intent);
    }
}
