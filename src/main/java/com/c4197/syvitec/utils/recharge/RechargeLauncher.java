package com.c4197.syvitec.utils.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.c4197.syvitec.app.OrderInfoBaseActivity;
import com.c4197.syvitec.app.user.MyOrderForRechargeCCActivity;

/**
 * 打开钱包充值的支付页（H5订单类型1：充值账号和金额）
 */
public class RechargeLauncher {

    public static void startRecharge(Context context, String amount, String userName) {
        Intent intent = new Intent(context, MyOrderForRechargeCCActivity.class);
        intent.putExtra(OrderInfoBaseActivity.USER_NAME, userName);
        intent.putExtra(OrderInfoBaseActivity.AMOUNT, amount);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
