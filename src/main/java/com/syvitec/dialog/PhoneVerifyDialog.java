package com.syvitec.dialog;

import android.content.Context;
import android.view.View;

import com.c4197.syvitec.callback.PayListener;
import com.c4197.syvitec.sdk.R;

/**
 * 更换手机号第二步：输入新手机号及其验证码。
 */
public class PhoneVerifyDialog extends SmsCodeDialog {
    private PayListener listener;

    public PhoneVerifyDialog(Context context) {
        super(context, null);
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        titleView.setText(R.string.c4197_lion_text_bind_new_phone);
    }

    @Override
    protected String getSmsApiName() {
        return "v3.user.sendUpdatePhoneSms";
    }

    @Override
    protected void onSubmit(String phone, String code) {
        if (listener != null) {
            listener.onPayResult(phone, code);
        }
    }
}
