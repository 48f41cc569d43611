package com.c4197.syvitec.utils.config;

import android.text.TextUtils;

/**
 * 本次运行中的支付会话：记住最近一笔取消或失败的订单号，供支付页推荐激励优惠券。
 */
public class Session {

    private static Session mIns;
    private String mCancelOrFailedTransactionNo = "";

    public static synchronized Session getInstance() {
        if (mIns == null) {
            mIns = new Session();
        }
        return mIns;
    }

    /**
     * 订单取消或失败，从进行中移除并记为最近一笔未完成的订单。
     */
    public void removeOrder(String transactionNo) {
        if (!TextUtils.isEmpty(transactionNo)) {
            mCancelOrFailedTransactionNo = transactionNo;
        }
    }

    public String getCancelOrFailedTransactionNo() {
        return mCancelOrFailedTransactionNo;
    }

    public boolean shouldRequestInspireCoupon() {
        return !TextUtils.isEmpty(mCancelOrFailedTransactionNo);
    }
}
