/*
 * On click, checks the rebind dialog's phone and then its code, and only when both pass hides the
 * keyboard and calls requestRebindPhone. A failed check makes that field focusable again and ends
 * the click with no request.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.KeyboardUtils;

class RebindSubmitListener implements View.OnClickListener {

    final PhoneRebindDialog phoneRebindDialog;

    RebindSubmitListener(PhoneRebindDialog phoneRebindDialog) {
        this.phoneRebindDialog = phoneRebindDialog;
    }

    @Override
    public void onClick(View v) {

        // 验证手机号是否正确
        String phone = phoneRebindDialog.phoneInput.getText().toString();
        // checkPhone takes the field as a TextView, and its result alone decides whether to
        // continue.
        if (!ClearIconBinder.checkPhone((TextView) phoneRebindDialog.phoneInput)) {
            phoneRebindDialog.phoneInput.setFocusable(true);
            phoneRebindDialog.phoneInput.setFocusableInTouchMode(true);
            return;
        }

        if (!ClearIconBinder.checkSecurityCode(phoneRebindDialog.securityInput)) {
            phoneRebindDialog.securityInput.setFocusable(true);
            phoneRebindDialog.securityInput.setFocusableInTouchMode(true);
            return;
        }

        String securityCode = phoneRebindDialog.securityInput.getText().toString();

        // 关闭键盘
        KeyboardUtils.hideKeyboard(phoneRebindDialog.mContext, phoneRebindDialog.phoneInput);
        // The keyboard is hidden for each field, since either may be focused.
        KeyboardUtils.hideKeyboard(phoneRebindDialog.mContext, phoneRebindDialog.securityInput);

        phoneRebindDialog.requestRebindPhone(phone, securityCode);
    }
}
