package com.c4197.syvitec.adapter;

import android.view.View;

import com.syvitec.bean.PushNoticeBean;
import com.c4197.syvitec.utils.navigation.SystemMsgNavigator;

class SystemMsgClickListener implements View.OnClickListener {
    final SystemMsgAdapter adapter;
    final PushNoticeBean bean;

    SystemMsgClickListener(SystemMsgAdapter adapter, PushNoticeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        SystemMsgNavigator.openMessageDetail(adapter.mContext, bean.title, bean.detailLink, bean.detailLink);
    }
}
