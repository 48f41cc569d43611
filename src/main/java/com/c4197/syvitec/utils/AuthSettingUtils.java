package com.c4197.syvitec.utils;

/**
 * 实名认证页的设置。海外认证入口默认显示。
 */
public class AuthSettingUtils {

    private static AuthSettingUtils mIns;
    private boolean mOverseasAuthHidden;

    public static synchronized AuthSettingUtils getInstance() {
        if (mIns == null) {
            mIns = new AuthSettingUtils();
        }
        return mIns;
    }

    public boolean isOverseasAuthHidden() {
        return mOverseasAuthHidden;
    }
}
