package com.c4197.syvitec.adapter;

import android.widget.TextView;

class SystemMsgViewHolder {
    final SystemMsgAdapter adapter;
    TextView titleView;
    TextView descView;
    TextView timeView;

    SystemMsgViewHolder(SystemMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
