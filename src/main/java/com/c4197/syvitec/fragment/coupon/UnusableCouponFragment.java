package com.c4197.syvitec.fragment.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.syvitec.bean.OrderCoupon;

/**
 * 订单不可用的优惠券：未达到使用门槛，只展示
 */
public class UnusableCouponFragment extends UsableCouponFragment {

    @Override
    protected boolean accept(OrderCoupon coupon) {
        return !super.accept(coupon);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean handleBack() {
        return false;
    }
}
