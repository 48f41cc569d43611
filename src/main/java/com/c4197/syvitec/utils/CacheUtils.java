package com.c4197.syvitec.utils;

import android.webkit.CookieManager;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 退出登录时清掉与账号相关的缓存：网页 Cookie（支付、活动页的登录态）与内存中的图片（头像等）。
 */
public class CacheUtils {

    public static void clear() {
        try {
            CookieManager.getInstance().removeAllCookies(null);
        } catch (Exception ignored) {
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }
}
