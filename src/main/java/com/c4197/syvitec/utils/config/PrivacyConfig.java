package com.c4197.syvitec.utils.config;

/**
 * 隐私协议同意后才允许采集设备信息（IMEI、MAC 等）的开关；同意前一律不采集。
 */
public class PrivacyConfig {

    private static PrivacyConfig mIns;
    private boolean mAgreed;

    public static synchronized PrivacyConfig getInstance() {
        if (mIns == null) {
            mIns = new PrivacyConfig();
        }
        return mIns;
    }

    public void onPrivacyAgree() {
        mAgreed = true;
    }

    public boolean isPrivacyAgreed() {
        return mAgreed;
    }
}
