package com.c4197.syvitec.fragment;

import android.content.Context;

import com.c4197.syvitec.adapter.UserCouponAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.api.coupon.request.ExpiredCouponList;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.utils.ToastUtils;

import java.util.List;

/**
 * 我的优惠券：已过期
 */
public class OutDateCouponFragment extends CouponFragment {

    private static final int PAGE_SIZE = 20;

    @Override
    public void loadData(final Context context) {
        mContext = context;
        new ExpiredCouponList(context, 1, PAGE_SIZE, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object data) {
                setListAdapter(new UserCouponAdapter(context, (List) ((Pair) data).second));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showToast(context, errMsg);
            }
        }).postRequest();
    }
}
