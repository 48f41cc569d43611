package com.c4197.syvitec.fragment.coupon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.adapter.CouponExchangeActivity;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.request.CouponListRequest;
import com.c4197.syvitec.utils.ToastUtils;
import com.syvitec.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心：可领取/购买的游戏券，点击购买
 */
public class GetCouponFragment extends CouponFragment implements AdapterView.OnItemClickListener, CouponExchangeActivity.OnReceiveListener {

    private static final int PAGE_SIZE = 20;
    private CouponExchangeActivity exchange;
    private List<Coupon> coupons = new ArrayList<Coupon>();

    public void bindActivity(Activity activity) {
        mContext = activity;
        exchange = new CouponExchangeActivity(activity, this);
        lazyLoad(activity);
    }

    @Override
    protected void loadData(final Context context) {
        new CouponListRequest(context, 1, PAGE_SIZE, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object data) {
                coupons = (List<Coupon>) ((Pair) data).second;
                List<String> items = new ArrayList<String>();
                for (Coupon coupon : coupons) {
                    items.add(context.getString(R.string.c4197_lion_text_get_coupon_item, coupon.couponName,
                            String.valueOf(coupon.sellPrice), coupon.remainNum));
                }
                setListAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showToast(context, errMsg);
            }
        }).postRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        exchange.buyCoupon(coupons.get(position).goodsId, position);
    }

    @Override
    public void onReceiveEnd(String couponId) {
        refresh(mContext);
    }
}
