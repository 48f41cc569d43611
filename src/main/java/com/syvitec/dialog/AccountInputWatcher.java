package com.syvitec.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.c4197.syvitec.widget.MoreAccountLayout;

/**
 * 输入账号时收起"更多账号"下拉
 */
class AccountInputWatcher implements TextWatcher {
    final LoginDialog owner;
    final MoreAccountLayout accountLayout;
    final ImageView arrowIcon;

    AccountInputWatcher(LoginDialog owner, MoreAccountLayout accountLayout, ImageView arrowIcon) {
        this.owner = owner;
        this.accountLayout = accountLayout;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        accountLayout.setVisibility(View.GONE);
        arrowIcon.setSelected(false);
    }
}
