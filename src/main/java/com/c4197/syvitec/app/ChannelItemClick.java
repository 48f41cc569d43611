/*
 * Click listener bound to one pay channel row; it hands that row's PayChannel to the order
 * activity's onClickChannelItem, so each row needs its own instance.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.PayChannel;

final class ChannelItemClick implements View.OnClickListener {

    final OrderInfoActivity activity;
    final PayChannel info;

    ChannelItemClick(OrderInfoActivity activity, PayChannel info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        activity.onClickChannelItem(info);
    }
}
