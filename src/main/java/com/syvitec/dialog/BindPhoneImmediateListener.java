/*
 * Validates the bind dialog's phone and code fields on click and, only when both pass, hides the
 * keyboard and asks the dialog to send the bind request. The checks run in order, phone first, so
 * a bad phone stops the click before the code is looked at.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.KeyboardUtils;

/**
 * 立即绑定手机
 */
class BindPhoneImmediateListener implements View.OnClickListener {

    final PhoneBindDialog phoneBindDialog;

    BindPhoneImmediateListener(PhoneBindDialog phoneBindDialog) {
        this.phoneBindDialog = phoneBindDialog;
    }

    @Override
    public void onClick(View v) {

        // 验证手机号是否正确
        String phone = phoneBindDialog.phoneInput.getText().toString();
        // On a failed check the field is made focusable again and the click ends without any
        // request.
        if (!ClearIconBinder.checkPhone((TextView) phoneBindDialog.phoneInput)) {
            phoneBindDialog.phoneInput.setFocusable(true);
            phoneBindDialog.phoneInput.setFocusableInTouchMode(true);
            return;
        }

        if (!ClearIconBinder.checkSecurityCode(phoneBindDialog.securityInput)) {
            phoneBindDialog.securityInput.setFocusable(true);
            phoneBindDialog.securityInput.setFocusableInTouchMode(true);
            return;
        }

        String securityCode = phoneBindDialog.securityInput.getText().toString();

        // 关闭键盘
        KeyboardUtils.hideKeyboard(phoneBindDialog.mContext, phoneBindDialog.phoneInput);
        // The keyboard is hidden for both fields, since either may hold focus.
        KeyboardUtils.hideKeyboard(phoneBindDialog.mContext, phoneBindDialog.securityInput);

        phoneBindDialog.requestBindPhone(phone, securityCode);
    }
}
