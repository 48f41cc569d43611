package com.c4197.syvitec.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.GiftDetailRequest;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.widget.GiftInfoItemLayout;
import com.c4197.pay.sdk.welfare.R;

/**
 * 礼包详情：礼包条目（含领取按钮）、礼包说明与使用说明。
 */
public class GiftDetailFragment extends Fragment {
    private Activity mActivity;
    private String giftId;
    private GiftInfoItemLayout itemLayout;
    private TextView issueView;
    private TextView usageView;

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void lazyLoad(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c4197_lion_fragment_gift_detail, container, false);
        itemLayout = (GiftInfoItemLayout) inflater.inflate(R.layout.c4197_lion_layout_gift_item,
                (ViewGroup) view.findViewById(R.id.c4197_lion_fragment_gift_detail_item), false);
        ((ViewGroup) view.findViewById(R.id.c4197_lion_fragment_gift_detail_item)).addView(itemLayout);
        issueView = (TextView) view.findViewById(R.id.c4197_lion_fragment_gift_detail_issue);
        usageView = (TextView) view.findViewById(R.id.c4197_lion_fragment_gift_detail_usage);
        new GiftDetailRequest(mActivity, giftId, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object o) {
                GiftBean gift = (GiftBean) ((Pair) o).second;
                itemLayout.setEntityGiftBean(gift);
                itemLayout.setGameDetail();
                issueView.setText(gift.issueDescription);
                usageView.setText(mActivity.getString(R.string.c4197_lion_text_gift_usage, gift.usageDescription));
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(mActivity, msg);
            }
        }).postRequest();
        return view;
    }
}
