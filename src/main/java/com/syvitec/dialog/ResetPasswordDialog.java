package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.request.ResetPasswordByPhoneRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 找回密码第二步：显示手机号对应的账号，输入新密码后重置
 */
public class ResetPasswordDialog extends BaseDialog {

    private String userName;
    private String phone;
    private String code;
    LogoutConfirmCallback listener;
    private EditText passwordEdit;

    public ResetPasswordDialog(Context context, String userName, String phone, String code, LogoutConfirmCallback listener) {
        super(context);
        this.userName = userName;
        this.phone = phone;
        this.code = code;
        this.listener = listener;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_reset_password;
    }

    @Override
    protected void initViews(View rootView) {
        TextView account = (TextView) rootView.findViewById(R.id.c4197_lion_dlg_reset_user_name);
        account.setText(mContext.getString(R.string.c4197_lion_text_current_account, userName));
        passwordEdit = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_input_pwd);
        rootView.findViewById(R.id.c4197_lion_dlg_reset_copy).setOnClickListener(new CopyUserNameClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new DismissClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_sure).setOnClickListener(new ResetPasswordSubmitHandler(this));
    }

    final void submit() {
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_password_cannot_empty));
            return;
        }
        new ResetPasswordByPhoneRequest(mContext, phone, code, password, new PasswordResetCallback(this)).postRequest();
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onCancel();
        }
        super.onBackPressed();
    }
}
