package com.c4197.syvitec.utils;

/**
 * 平台服务器地址与各网页地址。
 * The host comes from a setting: the system property "syvitec.apiHost" or setApiHost(..)
 * (the example and the tests point it at the stand-in server on 127.0.0.1).
 */
public class ActionKeys {

    public static final String apiKey = "lion_sdk_android";
    public static final String appSecret = "lion_sdk_android_secret";

    public static String apiHost;
    public static String HOST;
    private static String sKey = "";

    // 网页
    public static String USER_AGREEMENT_URL;
    public static String PRIVACY_POLICY_URL;
    public static String USERS_PAY_AGREEMENT;
    public static String USER_INFO_LIST_URL;
    public static String SHARE_LIST_URL;
    public static String ANTI_ADDICT;
    public static String PARENT_SUPERVISE;
    public static String userAgreementUrl;
    public static String privacyPolicyUrl;
    public static final String CONTACT_KEY = "sdk_contact";
    // 图片上传
    public static String UPLOAD_IMAGE_URL;
    // 文件存储（七牛）上传
    public static String FILE_UPLOAD_URL;

    static {
        setApiHost(System.getProperty("syvitec.apiHost", "http://127.0.0.1:8080"));
    }

    public static void setApiHost(String host) {
        apiHost = host;
        HOST = host.replaceFirst("^https?://", "");
        USER_AGREEMENT_URL = host + "/h5/user-agreement.html";
        PRIVACY_POLICY_URL = host + "/h5/privacy.html";
        USERS_PAY_AGREEMENT = host + "/h5/pay-agreement.html";
        USER_INFO_LIST_URL = host + "/h5/user-info-list.html";
        SHARE_LIST_URL = host + "/h5/share-list.html";
        ANTI_ADDICT = host + "/h5/prevent-fatigue.html";
        PARENT_SUPERVISE = host + "/h5/family-controls.html";
        UPLOAD_IMAGE_URL = host + "/api/v3/file/uploadImage";
        FILE_UPLOAD_URL = host + "/upload";
        userAgreementUrl = USER_AGREEMENT_URL;
        privacyPolicyUrl = PRIVACY_POLICY_URL;
    }

    /** 服务器下发的接口密钥版本，非空时随请求带上 */
    public static void setKey(String key) {
        sKey = key == null ? "" : key;
    }

    /** 接口地址格式：apiName, token */
    public static String getUrlFormat() {
        return apiHost + "/api/?apiName=%s&token=%s" + (sKey.length() > 0 ? "&key=" + sKey : "");
    }
}
