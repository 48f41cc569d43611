package com.c4197.syvitec.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.request.SendUpdatePhoneSmsRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * "获取验证码"按钮：读绑定输入框里的手机号，用 setSmsMethod 给的接口发短信，然后倒计时 60 秒
 */
public class SecurityCode extends TextView implements View.OnClickListener {

    private TextView phoneInput;
    private String smsMethod;
    private CountDownTimer timer;

    public SecurityCode(Context context) {
        this(context, null);
    }

    public SecurityCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.c4197_lion_text_get_security_code);
        setOnClickListener(this);
    }

    public SecurityCode setPhoneInput(TextView phoneInput) {
        this.phoneInput = phoneInput;
        return this;
    }

    public SecurityCode setSmsMethod(String smsMethod) {
        this.smsMethod = smsMethod;
        return this;
    }

    @Override
    public void onClick(View v) {
        String phone = phoneInput == null ? "" : phoneInput.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.c4197_lion_toast_input_phone));
            return;
        }
        startCountDown();
        new SendUpdatePhoneSmsRequest(getContext(), smsMethod, phone, new VerificationCodeCallback(this, phone)).postRequest();
    }

    private void startCountDown() {
        setEnabled(false);
        timer = new SecurityCodeTimer(this, 60000L, 1000L).start();
    }

    final void onCountDown(long millisUntilFinished) {
        setText(getResources().getString(R.string.c4197_lion_text_security_code_countdown, (int) (millisUntilFinished / 1000)));
    }

    final void onCountDownFinish() {
        setEnabled(true);
        setText(R.string.c4197_lion_text_get_security_code);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
