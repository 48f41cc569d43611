package com.c4197.syvitec.utils;

/**
 * 服务端下发的一键登录 / 绑定手机签名（配置接口与绑定手机配置接口返回时存下）
 */
public class LoginSignStore {

    private static LoginSignStore instance;

    private String flashLoginSign = "";
    private String bindPhoneSign = "";

    public static synchronized LoginSignStore getInstance() {
        if (instance == null) {
            instance = new LoginSignStore();
        }
        return instance;
    }

    public void setFlashLoginSign(String sign) {
        flashLoginSign = sign;
    }

    public void saveBindPhoneSign(String sign) {
        bindPhoneSign = sign;
    }
}
