/*
 * Routes the order's chosen payment method. Recharge cards and game cards open their card-pay
 * screens with the transaction number, the pay-way data and a times count, and any other id goes
 * to checkExtraPayWay for subclasses. Finishing reports the status to both the SDK and
 * PayCallbackManager.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.app.OrderInfoBaseActivity;
import com.c4197.syvitec.manager.PayCallbackManager;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.navigation.CouponActions;
import com.c4197.syvitec.utils.listener.PayFinishListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单充值页面
 */
public class MyOrderForRechargeCCActivity extends OrderInfoBaseActivity implements PayFinishListener {

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected boolean checkOtherPayWay(JSONObject payWay, String payWayData, String payWayId) throws JSONException {
        if ("rechargecard".equals(payWayId)) {
            // getInt throws JSONException when times is missing or not numeric, and the method
            // passes that exception up.
            int times = payWay.getInt("times");
            CouponActions.openRechargeCardPay(mContext, transactionNo, payWayData, times);
        } else if ("gamecard".equals(payWayId)) {
            int times = payWay.getInt("times");
            CouponActions.openGameCardPay(mContext, transactionNo, payWayData, times);
        } else {
            checkExtraPayWay(payWay, payWayData, payWayId);
        }
        // Returns true on every branch, and the result of checkExtraPayWay is not used.
        return true;
    }

    /**
     * 子类处理其他支付方式
     */
    protected boolean checkExtraPayWay(JSONObject payWay, String payWayData, String payWayId) {
        return true;
    }

    @Override
    public void onFinish(int i) {
        //支付结果回调
        SDK.getInstance().onPayResult(i);
        PayCallbackManager.getInstance().onPayResult(i);
        finish();
    }

}
