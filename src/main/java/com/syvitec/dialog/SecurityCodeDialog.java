package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.sdk.R;

/**
 * 发送短信前的图形验证码：显示服务器给的验证码图片（token 即图片地址），输入后交给 SecurityCodeDialogCallback。
 */
public class SecurityCodeDialog extends BaseDialog implements View.OnClickListener {
    private final String phone;
    private final String token;
    private EditText codeInput;
    private SecurityCodeDialogCallback listener;

    public SecurityCodeDialog(Context context, String phone, String token) {
        super(context);
        this.phone = phone;
        this.token = token;
    }

    public void setListener(SecurityCodeDialogCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_security_code;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_security_code_phone)).setText(phone);
        ImageUtils.displayImage(token, (ImageView) rootView.findViewById(R.id.c4197_lion_dlg_security_code_image), ImageUtils.defaultOptions());
        codeInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_security_code_input);
        rootView.findViewById(R.id.c4197_lion_dlg_security_code_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_input_sms_code));
        } else if (listener != null) {
            listener.onSubmit(code, token);
        }
    }
}
