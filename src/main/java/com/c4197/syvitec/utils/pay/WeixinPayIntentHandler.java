package com.c4197.syvitec.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 微信H5支付：页面跳转 weixin:// 时唤起微信客户端
 */
public class WeixinPayIntentHandler {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static WeixinPayIntentHandler mIns;

    public static synchronized WeixinPayIntentHandler getInstance() {
        if (mIns == null) {
            mIns = new WeixinPayIntentHandler();
        }
        return mIns;
    }

    /**
     * 是否安装了微信
     */
    public boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开支付页给出的客户端链接，打不开返回false
     */
    public boolean pay(Activity activity, String url) {
        if (activity == null) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
