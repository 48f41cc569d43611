package com.c4197.syvitec.utils.config;

/**
 * 服务端下发的 SDK 配置：闪验参数与“绑定手机”提示文案。未下发时各项为空，调用方走默认流程。
 */
public class ConfigManager {

    private static ConfigManager mIns;

    private String mAppId = "";
    private String mAppKey = "";
    private String mPhoneSecret = "";
    private String mTokenSecret = "";
    private String mBindPhoneTitle = "";
    private String mBindPhoneContent = "";
    private String mBindPhoneConfirmText = "";
    private String mBindPhoneCancelText = "";

    public static synchronized ConfigManager getInstance() {
        if (mIns == null) {
            mIns = new ConfigManager();
        }
        return mIns;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getPhoneSecret() {
        return mPhoneSecret;
    }

    public String getTokenSecret() {
        return mTokenSecret;
    }

    public String getBindPhoneTitle() {
        return mBindPhoneTitle;
    }

    public String getBindPhoneContent() {
        return mBindPhoneContent;
    }

    public String getBindPhoneConfirmText() {
        return mBindPhoneConfirmText;
    }

    public String getBindPhoneCancelText() {
        return mBindPhoneCancelText;
    }
}
