/*
 * Stand-in for the QQ wallet SDK's pay order (com.tencent.mobileqq.openpay.data.pay.PayApi).
 */
package com.tencent.mobileqq.openpay.data.pay;

public class PayApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    public boolean checkParams() {
        return appId != null && appId.length() > 0 && tokenId != null && tokenId.length() > 0
                && sig != null && sig.length() > 0 && callbackScheme != null && timeStamp > 0;
    }
}
