package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.c4197.pay.sdk.user.R;

/**
 * 钱包充值：输入要充值的其他账号
 */
public class AccountInputDialog extends BaseDialog implements View.OnClickListener {

    private EditText mAccountInput;
    private String mAccount;
    private AccountInputListener mListener;

    public AccountInputDialog(Context context) {
        super(context);
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public void setListener(AccountInputListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_account_input;
    }

    @Override
    protected void initViews(View rootView) {
        mAccountInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_account_input);
        mAccountInput.setHint(R.string.c4197_lion_dlg_account_input_hint);
        mAccountInput.setText(mAccount);
        rootView.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.c4197_lion_dlg_sure) {
            String account = mAccountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                return;
            }
            dismiss();
            if (mListener != null) {
                mListener.onAccountInput(account);
            }
        } else {
            dismiss();
        }
    }
}
