/*
 * Handles the first step of a coupon order, whose result Pair carries a Boolean in its second
 * slot. When it is true, the callback shows a new loading dialog and asks CouponExchangeActivity
 * to request the order for the same coupon id and list position. When it is false, it shows a
 * fixed toast from a string resource. On failure it closes the dialog and shows the server
 * message, unless the activity is finishing.
 */
package com.c4197.syvitec.adapter;

import android.content.Context;

import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

class CouponOrderCallback extends RequestListenerAdapter {

    final CouponExchangeActivity activity;
    final String couponId;
    final int position;

    CouponOrderCallback(CouponExchangeActivity activity
            , String couponId, int position) {
        this.activity = activity;
        this.couponId = couponId;
        this.position = position;
    }


    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // The first loading dialog is closed before the result is read, so the true branch can
        // open its own dialog for the follow-up order request.
        DialogManager.getInstance().dismissLoadingDialog();
        Pair pair = (Pair) result;
        // Unboxing throws if pair.second is null or not a Boolean.
        boolean f = (Boolean) pair.second;
        if (f) {
            Context mContext = activity.mContext;
            DialogManager.getInstance().showLoadingDialogSimple(mContext,
                    mContext.getResources().getString(R.string.c4197_lion_dlg_get_coupon_order_info), false);
            activity.requestCouponOrder(couponId, position);
        } else {
            ToastUtils.showToast(activity.mContext, R.string.c4197_lion_toast_num_is_has);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        DialogManager.getInstance().dismissLoadingDialog();
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity.mContext, msg);
        }
    }
}
