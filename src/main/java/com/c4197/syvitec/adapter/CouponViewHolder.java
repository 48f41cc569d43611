package com.c4197.syvitec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CouponViewHolder {
    final CouponAdapter adapter;

    TextView nameView;
    TextView timeView;
    TextView gameNameView;
    TextView useNoticeView;

    TextView separableView;

    ImageView icon;
    LinearLayout contentLayout;

    CouponViewHolder(CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
