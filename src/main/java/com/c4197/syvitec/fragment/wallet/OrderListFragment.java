package com.c4197.syvitec.fragment.wallet;

import android.content.Context;

import com.c4197.syvitec.adapter.ChangeLogAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.api.coupon.request.CouponQuery;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.utils.ToastUtils;

import java.util.List;

/**
 * 钱包账单列表：按类型（all/recharge/buy）和时间（1day/1week/1month/3month）查询
 */
public class OrderListFragment extends CouponFragment {

    private static final int PAGE_SIZE = 20;
    private String apiName;
    private String orderType;
    private String timeType;

    public void setRequestParams(String apiName, String orderType, String timeType) {
        this.apiName = apiName;
        this.orderType = orderType;
        this.timeType = timeType;
    }

    public void updateFilter(String orderType, String timeType) {
        this.orderType = orderType;
        this.timeType = timeType;
        refresh(mContext);
    }

    @Override
    public void loadData(final Context context) {
        mContext = context;
        new CouponQuery(context, apiName, orderType, timeType, 1, PAGE_SIZE, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object data) {
                setListAdapter(new ChangeLogAdapter(context, (List) ((Pair) data).second));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showToast(context, errMsg);
            }
        }).postRequest();
    }
}
