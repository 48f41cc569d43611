package com.c4197.syvitec.adapter;

import android.content.Context;

import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.core.api.coupon.request.CouponStockCheck;
import com.c4197.syvitec.core.api.coupon.request.CreateCouponOrder;
import com.c4197.syvitec.utils.ActivityUtils;
import com.syvitec.dialog.DialogManager;

/**
 * 领券中心里购买一张券：查库存（CouponOrderCallback）→ 下券订单（CouponDetailCallback）→ 订单页
 */
public class CouponExchangeActivity {

    /**
     * 券已领完/售完时通知列表
     */
    public interface OnReceiveListener {
        void onReceiveEnd(String couponId);
    }

    final Context mContext;
    final OnReceiveListener listener;

    public CouponExchangeActivity(Context context, OnReceiveListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public boolean isFinishing() {
        return ActivityUtils.isFinishing(mContext);
    }

    public void buyCoupon(String couponId, int position) {
        DialogManager.getInstance().showLoadingDialogSimple(mContext,
                mContext.getString(R.string.c4197_lion_dlg_get_coupon_order_info), false);
        new CouponStockCheck(mContext, couponId, "1", new CouponOrderCallback(this, couponId, position)).postRequest();
    }

    void requestCouponOrder(String couponId, int position) {
        new CreateCouponOrder(mContext, couponId, "1", new CouponDetailCallback(this, couponId)).postRequest();
    }
}
