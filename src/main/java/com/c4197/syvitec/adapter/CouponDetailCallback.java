/*
 * Handles the reply to a coupon-detail request made from CouponExchangeActivity. On success it
 * opens the detail screen with the CouponDetail held in the second slot of the result Pair. On
 * failure it shows the message as a toast, and for code 10105 it passes couponId to the activity
 * listener's onReceiveEnd. The loading dialog is closed only in onFinish.
 */
package com.c4197.syvitec.adapter;

import com.syvitec.bean.CouponDetail;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.navigation.CouponActions;
import com.c4197.syvitec.utils.ToastUtils;

class CouponDetailCallback extends RequestListenerAdapter {

    final CouponExchangeActivity activity;
    final String couponId;

    CouponDetailCallback(CouponExchangeActivity activity, String couponId) {
        this.activity = activity;
        this.couponId = couponId;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair pair = (Pair) result;
        // The cast fails if the Pair's second slot holds anything other than a CouponDetail.
        CouponDetail couponDetail = (CouponDetail) pair.second;
        CouponActions.openCouponDetail(activity.mContext, couponDetail);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // Once the activity is finishing, neither the toast nor the listener call happens.
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity.mContext, msg);
            if (code == 10105) {
                if (activity.listener != null) {
                    activity.listener.onReceiveEnd(couponId);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissLoadingDialog();
    }
}
