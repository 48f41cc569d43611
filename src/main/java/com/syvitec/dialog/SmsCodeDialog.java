package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.SendUpdatePhoneSmsRequest;
import com.c4197.syvitec.utils.PhoneUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.sdk.R;

/**
 * 手机号 + 短信验证码弹窗的共同部分：发送验证码（接口名由子类给出）、校验输入后交给 onSubmit。
 */
abstract class SmsCodeDialog extends BaseDialog implements View.OnClickListener {
    protected String phone;
    protected EditText phoneInput;
    protected EditText codeInput;
    protected TextView titleView;

    SmsCodeDialog(Context context, String phone) {
        super(context);
        this.phone = phone;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_sms_code;
    }

    @Override
    protected void initViews(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.c4197_lion_dlg_sms_code_title);
        phoneInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_sms_code_phone);
        codeInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_sms_code_code);
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            phoneInput.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.c4197_lion_dlg_sms_code_send).setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_sms_code_submit).setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_sms_code_close).setOnClickListener(this);
    }

    /** 发送验证码用的接口名 */
    protected abstract String getSmsApiName();

    protected abstract void onSubmit(String phone, String code);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String phoneText = phoneInput.getText().toString().trim();
        if (id == R.id.c4197_lion_dlg_sms_code_close) {
            dismiss();
        } else if (!PhoneUtils.isPhoneNumber(phoneText)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_input_right_phone));
        } else if (id == R.id.c4197_lion_dlg_sms_code_send) {
            new SendUpdatePhoneSmsRequest(mContext, getSmsApiName(), phoneText, new RequestListenerAdapter() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_send_security_code_success));
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showToast(mContext, msg);
                }
            }).postRequest();
        } else if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_input_sms_code));
        } else {
            onSubmit(phoneText, codeInput.getText().toString().trim());
        }
    }
}
