package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.sdk.R;

/**
 * 修改密码：输入原密码和新密码。
 */
public class PasswordDialog extends BaseDialog implements View.OnClickListener {
    private PasswordInputCallback listener;
    private EditText oldInput;
    private EditText newInput;

    public PasswordDialog(Context context) {
        super(context);
    }

    public PasswordDialog setListener(PasswordInputCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_update_password;
    }

    @Override
    protected void initViews(View rootView) {
        oldInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_update_password_old);
        newInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_update_password_new);
        rootView.findViewById(R.id.c4197_lion_dlg_update_password_submit).setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_update_password_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.c4197_lion_dlg_update_password_close) {
            dismiss();
            return;
        }
        String oldPassword = oldInput.getText().toString();
        String newPassword = newInput.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_password_length));
            return;
        }
        if (listener != null) {
            listener.onPasswordSubmit(oldPassword, newPassword);
        }
    }
}
