package com.c4197.syvitec.view;

import android.os.CountDownTimer;

class SecurityCodeTimer extends CountDownTimer {
    final SecurityCode view;

    SecurityCodeTimer(SecurityCode view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.onCountDown(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        view.onCountDownFinish();
    }
}
