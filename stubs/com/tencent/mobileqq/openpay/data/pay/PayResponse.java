/*
 * Stand-in for the QQ wallet SDK's pay answer (com.tencent.mobileqq.openpay.data.pay.PayResponse).
 */
package com.tencent.mobileqq.openpay.data.pay;

public class PayResponse {
    public int retCode;
    public String transactionId;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
