package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

/**
 * 一键注册成功：显示生成的账号与密码，去绑定手机或进入游戏
 */
public class AuthDialog extends BaseDialog {

    private String account;
    private String password;
    AccountCheckCallback listener;

    public AuthDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String account) {
        this.account = account;
    }

    public void setMessage(String password) {
        this.password = password;
    }

    public void setListener(AccountCheckCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_auth_account;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_auth_account)).setText(account);
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_auth_password)).setText(password);
        rootView.findViewById(R.id.c4197_lion_dlg_auth_bind_phone).setOnClickListener(new AuthBindPhoneClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_auth_enter_game).setOnClickListener(new AuthEnterGameClickListener(this));
    }
}
