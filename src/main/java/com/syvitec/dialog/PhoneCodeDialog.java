package com.syvitec.dialog;

import android.content.Context;
import android.view.View;

import com.c4197.syvitec.sdk.R;

/**
 * 更换手机号第一步：向当前绑定的手机号发送验证码并输入。
 */
public class PhoneCodeDialog extends SmsCodeDialog {
    private PhoneCodeInputCallback listener;

    public PhoneCodeDialog(Context context, String phone) {
        super(context, phone);
    }

    public void setListener(PhoneCodeInputCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        titleView.setText(mContext.getString(R.string.c4197_lion_text_verify_current_phone, phone));
    }

    @Override
    protected String getSmsApiName() {
        return "v3.user.sendCurrentPhoneSms";
    }

    @Override
    protected void onSubmit(String phone, String code) {
        if (listener != null) {
            listener.onCodeInput(code);
        }
    }
}
