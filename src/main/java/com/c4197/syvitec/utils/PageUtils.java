package com.c4197.syvitec.utils;

import android.content.Context;

import com.c4197.syvitec.sdk.SDK;

/**
 * 客服返利：后台没有配置点击动作时打开客服页。
 */
public class PageUtils {

    public static void openPage(Context context) {
        SDK.getInstance().startCustomerServiceActivity(context, "");
    }
}
