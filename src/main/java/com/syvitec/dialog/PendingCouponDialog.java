/*
 * Lists coupons that are about to expire and shows one countdown to the earliest expiry.
 * setCoupons has to come first, since initViews and initListView both read the list. initViews
 * takes the smallest remaining time over all coupons and starts a CouponCountDownTimer; dismiss
 * cancels it.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.syvitec.adapter.UserCouponAdapter;
import com.syvitec.bean.CouponInfo;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class PendingCouponDialog extends BaseListDialog {

    private List coupons;
    private CountDownTimer countDownTimer;

    public PendingCouponDialog(Context context) {
        super(context);
    }

    public void setCoupons(List coupons) {
        this.coupons = coupons;
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        TextView title = (TextView) parent.findViewById(R.id.c4197_lion_dlg_pending_coupon_title);
        TextView countdown = (TextView) parent.findViewById(R.id.c4197_lion_dlg_pending_coupon_countdown);

        title.setText("代金券即将过期，请尽快使用~");

        // Keeps the smallest of expiry minus now; coupons ending in 90 s and 30 s give 30000 ms,
        // and an empty list leaves Long.MAX_VALUE.
        long min = Long.MAX_VALUE;
        for (CouponInfo coupon : (List<CouponInfo>) coupons) {
            min = Math.min((coupon.time - System.currentTimeMillis()), min);
        }
        countDownTimer = new CouponCountDownTimer(this, min, 1000L, countdown);

        countDownTimer.start();
        countdown.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListView(View parent) {
        ListView listView = (ListView) parent.findViewById(R.id.c4197_lion_dlg_pending_coupon_list);
        listView.setDivider(mContext.getResources().getDrawable(R.color.c4197_lion_common_transparent));
        listView.setDividerHeight(DensityUtils.dip2px(mContext, 10));
        UserCouponAdapter adapter = new UserCouponAdapter(mContext, coupons);
        adapter.setChecked(true);
        listView.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        // Cancelling before super.dismiss stops ticks writing to the label after the dialog
        // closes; nulling makes a second dismiss skip this step.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
