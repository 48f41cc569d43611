package com.c4197.syvitec.fragment.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.c4197.syvitec.adapter.CouponAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.api.coupon.request.AvailableCouponList;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.utils.ToastUtils;
import com.syvitec.bean.OrderCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单可用的优惠券：满足使用门槛的可选，返回时把所选券码交回支付页（extra "coupon_code"）
 */
public class UsableCouponFragment extends CouponFragment implements AdapterView.OnItemClickListener {

    private String transactionNumber;
    private String couponCode = "";
    private String selectedCode = "";
    private double orderPrice;
    private CouponAdapter adapter;

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode == null ? "" : couponCode;
        this.selectedCode = this.couponCode;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * 使用门槛不高于订单金额的券可用
     */
    protected boolean accept(OrderCoupon coupon) {
        double limit = 0;
        try {
            limit = TextUtils.isEmpty(coupon.limitValues) ? 0 : Double.parseDouble(coupon.limitValues);
        } catch (NumberFormatException e) {
        }
        return limit <= orderPrice;
    }

    @Override
    protected void loadData(final Context context) {
        new AvailableCouponList(context, transactionNumber, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object data) {
                List list = new ArrayList();
                for (Object item : (List) ((Pair) data).second) {
                    if (accept((OrderCoupon) item)) {
                        list.add(item);
                    }
                }
                adapter = new CouponAdapter(context, list);
                adapter.setSelectedId(selectedCode);
                setListAdapter(adapter);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showToast(context, errMsg);
            }
        }).postRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderCoupon coupon = (OrderCoupon) adapter.getItem(position);
        selectedCode = coupon.couponCode.equals(selectedCode) ? "" : coupon.couponCode;
        adapter.setSelectedId(selectedCode);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择有变化时带回所选券码并关闭页面
     */
    public boolean handleBack() {
        Activity activity = getActivity();
        if (activity == null || selectedCode.equals(couponCode)) {
            return false;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("coupon_code", selectedCode));
        activity.finish();
        return true;
    }
}
