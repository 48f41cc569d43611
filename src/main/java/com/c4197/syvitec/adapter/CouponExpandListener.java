package com.c4197.syvitec.adapter;

import android.view.View;
import android.widget.TextView;

import com.c4197.pay.sdk.user.R;

class CouponExpandListener implements View.OnClickListener {

    final CouponAdapter2 owner;
    private final View content;
    private final TextView arrow;

    CouponExpandListener(CouponAdapter2 couponAdapter2, View content, TextView arrow) {
        this.owner = couponAdapter2;
        this.content = content;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        if (content.getVisibility() == View.VISIBLE) {
            content.setVisibility(View.GONE);
            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c4197_lion_arrow_small_bottom_gray, 0);
        } else {
            content.setVisibility(View.VISIBLE);
            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c4197_lion_arrow_small_top_gray, 0);
        }
    }
}
