package com.c4197.syvitec.utils;

/**
 * 登录后的 SDK 状态：悬浮球检查是否已开始、最近一次支付结果；退出登录或关闭时释放。
 */
public class SdkStateManager {

    private static SdkStateManager mIns;

    private boolean mFloatingCheck;
    private int mLastPayResult;

    public static synchronized SdkStateManager getInstance() {
        if (mIns == null) {
            mIns = new SdkStateManager();
        }
        return mIns;
    }

    public void startFloatingCheck() {
        mFloatingCheck = true;
    }

    public void onPayResult(int result) {
        mLastPayResult = result;
    }

    public void release() {
        mFloatingCheck = false;
        mLastPayResult = 0;
    }
}
