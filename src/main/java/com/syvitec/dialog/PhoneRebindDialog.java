/*
 * Builds a second phone-binding dialog with its own layout, whose submit and close buttons are
 * handled by RebindSubmitListener and RebindCloseListener. Submit validates the input and calls
 * requestRebindPhone, which sends an UpdatePhoneRequest answered by PhoneRebindRequestCallback.
 * Events go to a BindDialogListener rather than a BindPhoneCallback, and cancel is handled by
 * DialogCancelListener.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.c4197.syvitec.request.UpdatePhoneRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.view.SecurityCode;

/**
 * 绑定手机弹窗
 */
public class PhoneRebindDialog extends BaseDialog {
    private LinearLayout phoneContainer;
    private LinearLayout securityContainer;

    //手机输入框
    EditText phoneInput;
    //验证码输入框
    EditText securityInput;
    //弹窗事件回调
    BindDialogListener listener;

    public PhoneRebindDialog(Context context, BindDialogListener bindDialogListener) {
        super(context);
        listener = bindDialogListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_login_phone_bind;
    }

    @Override
    protected void initViews(View rootView
    ) {

        final Window window = getWindow();
        // Removing FLAG_ALT_FOCUSABLE_IM allows the soft keyboard to appear for the input fields.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setCanceledOnTouchOutside(false);

        // The listeners are set before the fields are looked up; they read phoneInput and
        // securityInput only when clicked, after initViews has finished.
        rootView.findViewById(R.id.c4197_lion_dlg_login_phone_bind).setOnClickListener(new RebindSubmitListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_close_iv).setOnClickListener(new RebindCloseListener(this));
        phoneContainer = (LinearLayout) rootView.findViewById(R.id.c4197_lion_dlg_ll_input_phone);
        securityContainer = (LinearLayout) rootView.findViewById(R.id.c4197_lion_dlg_input_security_code_ll);
        phoneInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_input_phone);
        securityInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_input_security);
        SecurityCode securityCode = (SecurityCode) rootView.findViewById(R.id.c4197_lion_dlg_get_security);
        // Code requests use the same SMS method name as PhoneBindDialog.
        securityCode.setPhoneInput(phoneInput).setSmsMethod("v3.user.sendUpdatePhoneSms");

        // 清空按钮
        ClearIconBinder.bindFocusLayout(phoneInput, phoneContainer);
        ClearIconBinder.bindFocusLayout(securityInput, securityContainer);
        setOnCancelListener(new DialogCancelListener(this));
    }

    final void requestRebindPhone(String phone, String securityCode) {
        // Unlike the bind dialog, the callback here gets only this dialog, not the phone and code.
        new UpdatePhoneRequest(getContext(), "", "", phone, securityCode, new PhoneRebindRequestCallback(this)).postRequest();
    }

}
