package com.syvitec.dialog;

import android.content.Context;
import android.view.View;

import com.c4197.syvitec.callback.ResultListener;
import com.c4197.syvitec.sdk.R;

/**
 * 绑定手机号（账号还没有手机号时）：输入手机号及验证码。
 */
public class AccountDialog extends SmsCodeDialog {
    private ResultListener listener;

    public AccountDialog(Context context) {
        super(context, null);
    }

    public void setListener(ResultListener listener) {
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
            listener.onResult(phone, code);
        }
    }
}
