package com.c4197.syvitec.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.c4197.ccsdk.SdkOrderInfo;

/**
 * 账号相关页面：站内网页、支付订单页、选择图片。
 */
public class AccountNavigator {

    /**
     * 在 SDK 的网页页面中打开链接。
     */
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = ActivityLauncher.intent(context, "WebViewActivity");
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ActivityLauncher.startActivity(context, intent);
    }

    /**
     * 打开支付订单页，结果回到 {@code activity.onActivityResult(requestCode, ..)}。
     */
    public static void startPay(Activity activity, String className, SdkOrderInfo orderInfo, int requestCode) {
        Intent intent = new Intent().setClassName(activity, className);
        intent.putExtra("partner_order", orderInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选择一张图片（相册或拍照）。
     */
    public static void openImagePicker(Activity activity) {
        ActivityLauncher.startActivity(activity, ActivityLauncher.intent(activity, "ChoicePhotoActivity"));
    }
}
