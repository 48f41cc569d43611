/*
 * Validates the registration form on click in three steps, phone, code and then agreement, and
 * stops at the first failure. Once all three pass, it marks the login dialog as submitted and
 * hands the phone and code to the listener's onRegisterWithPhone.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 注册点击事件
 */
class SubmitClickListener implements View.OnClickListener {

    final LoginDialog loginDialog;
    /**
     * 输入框1
     */
    final EditText firstInput;
    /**
     * 输入框2
     */
    final EditText secondInput;
    /**
     * 同意协议
     */
    final View agreeView;

    SubmitClickListener(LoginDialog loginDialog, EditText firstInput, EditText secondInput, View agreeView) {
        this.loginDialog = loginDialog;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.agreeView = agreeView;
    }

    @Override
    public void onClick(View v) {
        if (!ClearIconBinder.checkPhone((TextView) firstInput)) {
            // A bad field is made focusable again so the user can correct it, and no request is
            // made.
            firstInput.setFocusable(true);
            firstInput.setFocusableInTouchMode(true);
            return;
        }
        if (!ClearIconBinder.checkSecurityCode(secondInput)) {
            secondInput.setFocusable(true);
            secondInput.setFocusableInTouchMode(true);
            return;
        }
        // Agreement is the selected state of agreeView; when it is unselected, the agree-privacy
        // toast is shown.
        if (!agreeView.isSelected()) {
            ToastUtils.showToast(loginDialog.mContext, R.string.c4197_lion_toast_agree_user_privacy);
            return;
        }
        String phone = ClearIconBinder.getText(firstInput);
        String securityCode = ClearIconBinder.getText(secondInput);

        // 标记为已提交状态
        loginDialog.submitted = true;

        // submitted is set even when no listener is present.
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onRegisterWithPhone(phone, securityCode);
        }
    }
}
