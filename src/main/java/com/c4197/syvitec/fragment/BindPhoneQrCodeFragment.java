package com.c4197.syvitec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.manager.PhoneBindManager;
import com.c4197.syvitec.request.SendUpdatePhoneSmsRequest;
import com.c4197.syvitec.request.UpdatePhoneRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.PhoneUtils;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 验证码绑定手机号页：输入手机号和短信验证码后绑定（v3.user.updatePhone），结果告诉 PhoneBindManager。
 */
public class BindPhoneQrCodeFragment extends Fragment implements View.OnClickListener {
    private String tipsText;
    private TextView tipsView;
    private EditText phoneInput;
    private EditText codeInput;

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
        if (tipsView != null) {
            tipsView.setText(tipsText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c4197_lion_dlg_sms_code, container, false);
        tipsView = (TextView) view.findViewById(R.id.c4197_lion_dlg_sms_code_title);
        tipsView.setText(TextUtils.isEmpty(tipsText) ? getString(R.string.c4197_lion_text_bind_new_phone) : tipsText);
        phoneInput = (EditText) view.findViewById(R.id.c4197_lion_dlg_sms_code_phone);
        codeInput = (EditText) view.findViewById(R.id.c4197_lion_dlg_sms_code_code);
        view.findViewById(R.id.c4197_lion_dlg_sms_code_send).setOnClickListener(this);
        view.findViewById(R.id.c4197_lion_dlg_sms_code_submit).setOnClickListener(this);
        view.findViewById(R.id.c4197_lion_dlg_sms_code_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        final String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        if (v.getId() == R.id.c4197_lion_dlg_sms_code_close) {
            PhoneBindManager.getInstance().notifyPhoneBindResult(false);
            getActivity().finish();
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(getActivity(), getString(R.string.c4197_lion_toast_input_right_phone));
        } else if (v.getId() == R.id.c4197_lion_dlg_sms_code_send) {
            new SendUpdatePhoneSmsRequest(getActivity(), "v3.user.sendUpdatePhoneSms", phone, new ToastCallback()).postRequest();
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getActivity(), getString(R.string.c4197_lion_toast_input_sms_code));
        } else {
            new UpdatePhoneRequest(getActivity(), "", "", phone, code, new ToastCallback() {
                @Override
                public void onSuccess(Object o) {
                    SDK.getInstance().updatePhone(phone);
                    PhoneBindManager.getInstance().notifyPhoneBindResult(true);
                    ToastUtils.showToast(getActivity(), getString(R.string.c4197_lion_toast_switch_account_bind_phone_success));
                    getActivity().finish();
                }
            }).postRequest();
        }
    }

    class ToastCallback extends RequestListenerAdapter {
        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(getActivity(), msg);
        }
    }
}
