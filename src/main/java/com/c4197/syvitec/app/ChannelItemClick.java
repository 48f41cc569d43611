package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.PayChannelItem;

final class ChannelItemClick implements View.OnClickListener {

    final OrderInfoActivity activity;
    final PayChannelItem info;

    ChannelItemClick(OrderInfoActivity activity, PayChannelItem info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        activity.onClickChannelItem(info);
    }
}
