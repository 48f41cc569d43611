/*
 * Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay.api.IOpenApi) and the QQ app behind it.
 * The stand-in "QQ" is present; execApi hands the order to it, and it calls back the app's callback scheme
 * (PayApi.callbackScheme) with retCode -1: the user cancelled. Only a test's own call to answerNext may make
 * it answer another retCode (0 = paid), once; paid first has the QQ wallet's server notify the platform
 * (ChannelServer). handleIntent reads the callback Intent back into a PayResponse.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import standin.channel.ChannelServer;

public class IOpenApi {

    private static Integer nextRetCode;
    private final Context context;

    /** For tests: the retCode the next pay answers. */
    public static synchronized void answerNext(int retCode) {
        nextRetCode = retCode;
    }

    IOpenApi(Context context, String appId) {
        this.context = context;
    }

    public boolean isMobileqqInstalled() {
        return true;
    }

    public boolean isMobileqqSupportApi(String apiName) {
        return "pay".equals(apiName);
    }

    public boolean execApi(PayApi api) {
        int retCode;
        synchronized (IOpenApi.class) {
            retCode = nextRetCode != null ? nextRetCode : -1;
            nextRetCode = null;
        }
        if (retCode == 0) {
            ChannelServer.paid(api.tokenId);
        }
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(api.callbackScheme + "://pay"));
        callback.setPackage(context.getPackageName());
        callback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callback.putExtra("_mqqpay_baseresp_retcode", retCode);
        callback.putExtra("_mqqpay_payresp_transactionid", api.serialNumber);
        context.startActivity(callback);
        return true;
    }

    public boolean handleIntent(Intent intent, IOpenApiListener listener) {
        if (intent == null || !intent.hasExtra("_mqqpay_baseresp_retcode")) {
            return false;
        }
        PayResponse response = new PayResponse();
        response.retCode = intent.getIntExtra("_mqqpay_baseresp_retcode", -9999999);
        response.transactionId = intent.getStringExtra("_mqqpay_payresp_transactionid");
        listener.onOpenResponse(response);
        return true;
    }
}
