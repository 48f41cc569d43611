/*
 * Click handler for the account page's login button. It checks, in order, a non-empty account,
 * ClearIconBinder.checkPassword and the privacy check's selected state, stopping at the first
 * failure. Only when all pass does it mark the dialog submitted and hand account and password to
 * the login callback.
 */
package com.syvitec.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.ToastUtils;

class LoginClickListener implements View.OnClickListener {
    final LoginDialog owner;
    final EditText accountInput;
    final EditText passwordInput;
    final View privacyCheck;

    LoginClickListener(LoginDialog owner, EditText accountInput, EditText passwordInput, View privacyCheck) {
        this.owner = owner;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.privacyCheck = privacyCheck;
    }

    @Override
    public void onClick(View view) {
        String account = ClearIconBinder.getText(this.accountInput);
        String password = ClearIconBinder.getText(this.passwordInput);
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this.owner.mContext, this.owner.mContext.getString(R.string.c4197_lion_toast_nick_name_cannot_empty));
        } else if (!ClearIconBinder.checkPassword(this.passwordInput)) {
            // On a failed password check the field is made focusable again, including by touch,
            // and no toast is shown from here.
            this.passwordInput.setFocusable(true);
            this.passwordInput.setFocusableInTouchMode(true);
        } else if (!this.privacyCheck.isSelected()) {
            ToastUtils.showToast(this.owner.mContext, R.string.c4197_lion_toast_agree_user_privacy);
        } else {
            // Set before the callback, so a dismiss during the login flow is not reported through
            // DialogDismissListener; it stays true even with no callback attached.
            this.owner.submitted = true;
            if (this.owner.loginListener != null) {
                this.owner.loginListener.onLoginWithPassword(account, password);
            }
        }
    }
}
