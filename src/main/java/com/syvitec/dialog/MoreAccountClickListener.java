/*
 * Click handler for the dropdown arrow on the account page. With saved accounts it flips the
 * arrow's selected state and toggles the account list, passing the typed account to the list
 * before showing it; with none it only shows a toast.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.widget.MoreAccountLayout;

class MoreAccountClickListener implements View.OnClickListener {
    final LoginDialog owner;
    final MoreAccountLayout accountLayout;
    final EditText accountInput;

    MoreAccountClickListener(LoginDialog owner, MoreAccountLayout accountLayout, EditText accountInput) {
        this.owner = owner;
        this.accountLayout = accountLayout;
        this.accountInput = accountInput;
    }

    @Override
    public void onClick(View view) {
        if (this.accountLayout.hasAccounts()) {
            view.setSelected(!view.isSelected());
            if (this.accountLayout.getVisibility() == View.VISIBLE) {
                this.accountLayout.setVisibility(View.GONE);
            } else {
                // Called before setVisibility so the list already has the typed text when it
                // appears.
                this.accountLayout.setCurrentAccount(this.accountInput.getText().toString());
                this.accountLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showToast(this.owner.mContext, this.owner.mContext.getString(R.string.c4197_lion_toast_has_no_account));
        }
    }
}
