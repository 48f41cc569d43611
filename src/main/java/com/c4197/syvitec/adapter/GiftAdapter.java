package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.GiftInfoItemLayout;
import com.c4197.pay.sdk.welfare.R;

import java.util.List;

public class GiftAdapter extends BaseListAdapter {

    public GiftAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View newView(Context context, int i, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_gift_item);
    }

    @Override
    public void bindView(Context context, int i, View view) {
        GiftBean bean = (GiftBean) data.get(i);
        GiftInfoItemLayout gift = (GiftInfoItemLayout) view.findViewById(R.id.c4197_lion_layout_gift_item);
        gift.setEntityGiftBean(bean);
    }

}
