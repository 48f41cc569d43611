/*
 * Shows a phone number in a non-cancelable dialog, notes when the target account has already
 * recharged, and lets the user request and enter an SMS security code to bind it. The
 * builder-style setters fill accountInfo, listener and phoneNumber. initViews reads these, so they
 * need to be set before the views are built. SwitchAccountConfirmListener validates the code and
 * calls the listener; the two close listeners only dismiss.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.syvitec.callback.ErrorListener;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.view.SecurityCode;

public class SwitchAccountDialog extends BaseDialog {

    PhoneOwnerInfo accountInfo;
    ErrorListener listener;
    private TextView alreadyRechargeView;
    String phoneNumber;

    public SwitchAccountDialog(Context context) {
        super(context);
        // Setting this in the constructor means back presses do not close the dialog; the close
        // controls do.
        setCancelable(false);
    }

    public SwitchAccountDialog setAccountInfo(PhoneOwnerInfo accountInfo) {
        this.accountInfo = accountInfo;
        return this;
    }

    public SwitchAccountDialog setListener(ErrorListener listener) {
        this.listener = listener;
        return this;
    }

    public SwitchAccountDialog setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_switch_account;
    }

    @Override
    protected void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // Let the soft keyboard show in this dialog.

        this.alreadyRechargeView = (TextView) view.findViewById(R.id.c4197_lion_dlg_account_already_recharge);
        // The recharge note appears only when the account has recharged and has a user name, which
        // fills the format string. Otherwise GONE removes the view from the layout.
        if (accountInfo.hasRecharged() && !TextUtils.isEmpty(accountInfo.userName)) {
            this.alreadyRechargeView.setVisibility(View.VISIBLE);
            String alreadyRechargeText = String.format(getContext().getString(R.string.c4197_lion_dlg_switch_account_already_recharge), accountInfo.userName);
            this.alreadyRechargeView.setText(alreadyRechargeText);
        } else {
            this.alreadyRechargeView.setVisibility(View.GONE);
        }
        TextView phoneView = (TextView) view.findViewById(R.id.c4197_lion_dlg_phone);
        // An empty phone number leaves the layout's default text in place.
        if (!TextUtils.isEmpty(this.phoneNumber)) {
            phoneView.setText(this.phoneNumber);
        }
        LinearLayout inputLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_dlg_input_security_code_ll);
        EditText securityEdittext = (EditText) view.findViewById(R.id.c4197_lion_dlg_input_security);
        SecurityCode securityView = (SecurityCode) view.findViewById(R.id.c4197_lion_dlg_get_security);
        // SecurityCode reads the phone from phoneView and requests the code using the given SMS
        // method name.
        securityView.setPhoneInput(phoneView).setSmsMethod("v3.user.sendUpdatePhoneSms");

        // ClearIconBinder styles the input and ties its focus state to the surrounding layout.
        ClearIconBinder.bindInputStyle((TextView) securityEdittext);
        ClearIconBinder.bindFocusLayout(securityEdittext, inputLayout);

        TextView sureButton = (TextView) view.findViewById(R.id.c4197_lion_dlg_sure);
        sureButton.setText(R.string.c4197_lion_dlg_sure_bind);
        sureButton.setOnClickListener(new SwitchAccountConfirmListener(this, securityEdittext));

        // Two separate close controls, each dismissing without notifying the listener.
        view.findViewById(R.id.c4197_lion_dlg_switch_account_close).setOnClickListener(new SwitchAccountCloseClickListener(this));
        view.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new SwitchAccountDismissClickListener(this));
    }

}
