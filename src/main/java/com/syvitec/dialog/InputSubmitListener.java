/*
 * Hands the two input fields and the agreement view to LoginDialog.validateAndLogin on each click,
 * leaving all checking and the login call to the dialog.
 */
package com.syvitec.dialog;

import android.view.View;
import android.widget.EditText;

/**
 * 登录点击事件
 */
class InputSubmitListener implements View.OnClickListener {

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
     * 是否同意用户协议
     */
    final View agreeView;

    /**
     * Holds references to the dialog's views and keeps no copy of their text.
     */
    InputSubmitListener(LoginDialog loginDialog, EditText firstInput, EditText secondInput, View agreeView) {
        this.loginDialog = loginDialog;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.agreeView = agreeView;
    }

    @Override
    public void onClick(View v) {
        loginDialog.validateAndLogin(firstInput, secondInput, agreeView);
    }
}
