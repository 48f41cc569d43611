/*
 * Fills the account page's inputs when the user picks a saved account from the dropdown list, then
 * collapses the list and resets the arrow.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.widget.AccountActionListener;
import com.c4197.syvitec.widget.MoreAccountLayout;

class AccountSelectListener implements AccountActionListener {
    final LoginDialog owner;
    final EditText phoneInput;
    final EditText passwordInput;
    final MoreAccountLayout accountLayout;
    final ImageView arrowIcon;

    AccountSelectListener(LoginDialog owner, EditText phoneInput, EditText passwordInput, MoreAccountLayout accountLayout, ImageView arrowIcon) {
        this.owner = owner;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.accountLayout = accountLayout;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onAccountAction(String account, String password) {
        this.phoneInput.setText(account);
        ClearIconBinder.moveCursorToEnd(this.phoneInput);
        this.passwordInput.setText(password);
        this.accountLayout.setVisibility(View.GONE);
        this.arrowIcon.setSelected(false);
        if (!this.accountLayout.hasAccounts()) {
            this.arrowIcon.setVisibility(View.GONE);
        }
    }
}
