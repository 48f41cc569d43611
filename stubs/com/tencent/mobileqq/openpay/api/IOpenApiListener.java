/*
 * Stand-in for the QQ wallet SDK's result listener.
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public interface IOpenApiListener {
    void onOpenResponse(PayResponse response);
}
