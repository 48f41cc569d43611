package com.c4197.syvitec.utils;

/**
 * SDK 的界面设置。小号转让页默认在用户中心的弹层里打开，而不是新页面。
 */
public class SdkSettings {

    private static SdkSettings mIns;
    private boolean mTransferInNewWindow;

    public static synchronized SdkSettings getInstance() {
        if (mIns == null) {
            mIns = new SdkSettings();
        }
        return mIns;
    }

    public boolean isTransferInNewWindow() {
        return mTransferInNewWindow;
    }
}
