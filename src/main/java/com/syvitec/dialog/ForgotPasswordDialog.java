/*
 * Collects a phone number and SMS code for a password reset, with the phone field prefilled from
 * the constructor argument. initViews points a reset SMS sender at the phone field and hands the
 * next button to ForgotPasswordSubmitListener, which reads phoneEdit and securityEdit and posts
 * the request. The request's callback reports the token through this dialog's listener. Back and
 * the back arrow both call onCancel, and dismiss clears the listener so that a result arriving
 * later is dropped.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.view.SecurityCode;

public class ForgotPasswordDialog extends BaseDialog {
    private String userName;
    private String mPhone;
    ForgotPasswordListener listener;

    EditText phoneEdit;
    EditText securityEdit;
    private LinearLayout securityLayout;
    private LinearLayout phoneLayout;

    public ForgotPasswordDialog(Context context, String userName, String phone,
                                ForgotPasswordListener listener) {
        super(context);
        this.userName = userName;
        mPhone = phone;
        this.listener = listener;
        // Touches outside the dialog do not cancel it, so leaving goes through back or the back
        // arrow, both of which report onCancel.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_login_forgot_pwd;
    }

    @Override
    protected void initViews(View root) {
        // Clearing this flag lets the soft keyboard attach to the dialog's text fields.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        phoneLayout = (LinearLayout) findViewById(R.id.c4197_lion_dlg_ll_input_phone);
        securityLayout = (LinearLayout) findViewById(R.id.c4197_lion_dlg_input_security_code_ll);
        phoneEdit = (EditText) findViewById(R.id.c4197_lion_dlg_input_phone);
        securityEdit = (EditText) findViewById(R.id.c4197_lion_dlg_input_security);
        TextView nextButton = (TextView) findViewById(R.id.c4197_lion_dlg_forget_pwd_next);
        SecurityCode securityCode = (SecurityCode) findViewById(R.id.c4197_lion_dlg_get_security);
        ImageView back = (ImageView) findViewById(R.id.c4197_lion_dlg_iv_back);

        phoneEdit.setText(mPhone);

        ImageView clearPhone = (ImageView) findViewById(R.id.c4197_lion_dlg_iv_clear_phone);
        ClearIconBinder.bindClearIcon(clearPhone, phoneEdit);
        ClearIconBinder.bindClearIconVisibility(clearPhone, phoneEdit);
        ClearIconBinder.bindInputStyle((TextView) phoneEdit);
        ClearIconBinder.bindInputStyle((TextView) securityEdit);
        ClearIconBinder.bindFocusLayout(phoneEdit, phoneLayout);
        ClearIconBinder.bindFocusLayout(securityEdit, securityLayout);

        // The widget reads the number from phoneEdit and is given the reset SMS method name
        // instead of the registration one.
        securityCode.setPhoneInput(phoneEdit).setSmsMethod("v3.user.sendResetPasswordSms");
        nextButton.setOnClickListener(new ForgotPasswordSubmitListener(this));
        back.setOnClickListener(new ForgotPasswordBackListener(this));
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener = null;
    }
}
