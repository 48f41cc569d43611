package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.utils.navigation.CouponActions;

/**
 * 用户中心“充值”：打开平台币充值页。
 */
class ChargeClick extends ThrottledClickListener {

    final SyviTecUserCenterActivity activity;

    ChargeClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onThrottledClick(View v) {
        CouponActions.openWalletRecharge(activity.mContext);
    }
}
