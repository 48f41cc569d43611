/*
 * Toggles a coupon row's usage-notes section between visible and gone. It swaps the arrow drawable
 * on the right of the toggle text to match: the up arrow while expanded and the down arrow while
 * collapsed.
 */
package com.c4197.syvitec.adapter;

import android.view.View;
import android.widget.TextView;

import com.c4197.pay.sdk.user.R;

class CouponExpandListener implements View.OnClickListener {

    final UserCouponAdapter owner;
    private final View content;
    private final TextView arrow;

    CouponExpandListener(UserCouponAdapter userCouponAdapter, View content, TextView arrow) {
        this.owner = userCouponAdapter;
        this.content = content;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        // Reads the current visibility on each click instead of keeping a flag, so it stays in
        // step with whatever bindView left.
        if (content.getVisibility() == View.VISIBLE) {
            content.setVisibility(View.GONE);
            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c4197_lion_arrow_small_bottom_gray, 0);
        } else {
            content.setVisibility(View.VISIBLE);
            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c4197_lion_arrow_small_top_gray, 0);
        }
    }
}
