/*
 * On a successful receive request, opens the coupon order screen with the coupon id and list
 * position given at construction. On failure it only shows the returned message as a toast,
 * without checking whether the activity is finishing.
 */
package com.c4197.syvitec.adapter;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.navigation.CouponActions;
import com.c4197.syvitec.utils.ToastUtils;

class CouponReceiveCallback extends RequestListenerAdapter {

    final CouponExchangeActivity activity;
    final String couponId;
    final int position;

    CouponReceiveCallback(CouponExchangeActivity activity, String couponId, int position) {
        this.activity = activity;
        this.couponId = couponId;
        this.position = position;
    }


    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        CouponActions.openCouponOrder(activity.mContext, couponId, position);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showToast(activity.mContext, msg);
    }
}
