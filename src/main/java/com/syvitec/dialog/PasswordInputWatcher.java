package com.syvitec.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 密码为空时显示"忘记密码"，有输入时显示明文切换图标
 */
class PasswordInputWatcher implements TextWatcher {
    final LoginDialog owner;
    final ImageView scanIcon;
    final TextView forgotPwd;

    PasswordInputWatcher(LoginDialog owner, ImageView scanIcon, TextView forgotPwd) {
        this.owner = owner;
        this.scanIcon = scanIcon;
        this.forgotPwd = forgotPwd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(s);
        scanIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
        forgotPwd.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
