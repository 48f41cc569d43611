package com.c4197.syvitec.utils.pay;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 银联支付结果验签：用银联公钥验证 result_data 的 sign
 */
public class PayVerifier {

    /**
     * 银联生产环境（"00"）的公钥，本构建未配置，验签结果一律为失败，支付结果以服务端为准
     */
    private static final String PUBLIC_KEY_PRODUCTION = "";
    private static final String PUBLIC_KEY_TEST = "";

    public static boolean verify(String data, String sign, String mode) {
        String key = "00".equals(mode) ? PUBLIC_KEY_PRODUCTION : PUBLIC_KEY_TEST;
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data) || TextUtils.isEmpty(sign)) {
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            signature.update(data.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
