/*
 * Drives the countdown label of PendingCouponDialog. Each tick writes a fixed prefix followed by
 * the remaining whole seconds, formatted by DateFormatter. On finish the label shows the
 * expired-coupon string from the dialog's resources. The dialog creates, starts and cancels the
 * timer.
 */
package com.syvitec.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.utils.DateFormatter;

class CouponCountDownTimer extends CountDownTimer {
    final PendingCouponDialog dialog;
    final TextView countdownView;

    CouponCountDownTimer(PendingCouponDialog dialog, long millisInFuture, long countDownInterval, TextView countdownView) {

        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.countdownView = countdownView;
    }

    @Override
    public void onFinish() {
        countdownView.setText(dialog.mContext.getResources().getString(R.string.c4197_lion_text_user_coupon_out_data));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows as 2 seconds.
        countdownView.setText("倒计时：" + DateFormatter.formatCountdown(millisUntilFinished / 1000L));
    }
}
