package com.c4197.syvitec.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.c4197.syvitec.manager.PayResultManager;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

/**
 * QQ钱包支付：调起手Q支付，结果由手Q回调 QQPayActivity 后交给 PayResultManager
 */
public class PayIntentHandler implements IOpenApiListener {

    private static final String CALLBACK_SCHEME = "qwallet";
    private static PayIntentHandler mIns;
    private IOpenApi mOpenApi;

    public static synchronized PayIntentHandler getInstance() {
        if (mIns == null) {
            mIns = new PayIntentHandler();
        }
        return mIns;
    }

    public boolean isAvailable(Context context) {
        IOpenApi openApi = OpenApiFactory.getInstance(context, "");
        return openApi.isMobileqqInstalled() && openApi.isMobileqqSupportApi("pay");
    }

    public boolean pay(Activity activity, String appId, String serialNumber, String pubAcc, String pubAccHint, String nonce,
                       long timeStamp, String tokenId, String bargainorId, String sig, String sigType) {
        mOpenApi = OpenApiFactory.getInstance(activity, appId);
        PayApi api = new PayApi();
        api.appId = appId;
        api.serialNumber = serialNumber;
        api.callbackScheme = CALLBACK_SCHEME + appId;
        api.tokenId = tokenId;
        api.pubAcc = pubAcc;
        api.pubAccHint = pubAccHint;
        api.nonce = nonce;
        api.timeStamp = timeStamp;
        api.bargainorId = bargainorId;
        api.sig = sig;
        api.sigType = sigType;
        return api.checkParams() && mOpenApi.execApi(api);
    }

    /**
     * 手Q回调的Intent
     */
    public void handle(Activity activity, Intent intent) {
        IOpenApi openApi = mOpenApi != null ? mOpenApi : OpenApiFactory.getInstance(activity, "");
        openApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(PayResponse response) {
        int result;
        if (response == null) {
            result = 202;
        } else if (response.isSuccess()) {
            result = 200;
        } else if (response.retCode == -1) {
            result = 203;
        } else {
            result = 201;
        }
        PayResultManager.getInstance().onPayResult(result);
    }
}
