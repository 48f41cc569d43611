/*
 * Ends an order-payment screen by reporting a status code to the SDK and returning it to the
 * caller as the activity result, together with the order number and amount. Back reports 203.
 */
package com.c4197.syvitec.app.user;

import android.app.Activity;
import android.content.Intent;

import com.c4197.syvitec.app.OrderInfoBaseActivity;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.listener.PayFinishListener;

/**
 * 我的订单支付页面
 */

public class MyOrderBasePayActivity extends OrderInfoBaseActivity implements PayFinishListener {


    /**
     * 返回按钮的监听
     */
    @Override
    protected void onBackAction() {
        onFinish(203);
    }


    @Override
    public void onFinish(int i) {
        //支付结果回调
        SDK.getInstance().onPayResult(i);
        Intent data = new Intent();
        data.putExtra("status", i);
        data.putExtra("partnerTransactionNo",orderNo);//订单号
        data.putExtra("money",money);
        // RESULT_OK is set for every status, so callers read the outcome from the status extra.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onSuccessPay() {

    }
}
