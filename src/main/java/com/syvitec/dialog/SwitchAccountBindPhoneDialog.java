/*
 * Asks the user to bind a phone to the switched-to account. It shows a notice that depends on
 * whether the account has recharged, the current phone both masked and in full, an SMS code sender
 * and a code field. The confirm listener checks the code and calls verifySecurityCode, whose
 * callback updates the SDK's phone and reports onBindPhoneSuccess; the back-step button and cancel
 * both report onBackClicked. setAccount must be called before show, since initViews reads the
 * account.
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
import com.c4197.syvitec.request.UpdateSdkPhoneRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.view.SecurityCode;

public class SwitchAccountBindPhoneDialog extends BaseDialog {
    private String pendingPhone;
    private LinearLayout phoneLayout1;
    private LinearLayout phoneLayout2;
    private LinearLayout securityCodeLayout;
    private EditText maskedPhoneEdit;
    private EditText phoneEdit;

    /**
     * Package-visible so the click, cancel and request-callback classes can read them.
     */
    EditText securityCodeEdit;
    PhoneOwnerInfo account;
    SwitchAccountListener listener;

    public SwitchAccountBindPhoneDialog(Context context) {
        super(context);
    }

    public SwitchAccountBindPhoneDialog setAccount(PhoneOwnerInfo account) {
        this.account = account;
        return this;
    }

    public SwitchAccountBindPhoneDialog setPendingPhone(String phone) {
        this.pendingPhone = phone;
        return this;
    }

    public SwitchAccountBindPhoneDialog setListener(SwitchAccountListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_switch_account_new;
    }

    @Override
    protected void initViews(View rootView) {
        // allow the soft keyboard to appear for the input fields
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        phoneLayout1 = rootView.findViewById(R.id.c4197_lion_dlg_input_phone_layout_1);
        phoneLayout2 = rootView.findViewById(R.id.c4197_lion_dlg_input_phone_layout_2);
        securityCodeLayout = rootView.findViewById(R.id.c4197_lion_dlg_input_security_code_ll);
        // Both phone layouts contain a view with the same id, so each lookup is scoped to its own
        // layout; a lookup on rootView would find only the first one.
        maskedPhoneEdit = phoneLayout1.findViewById(R.id.c4197_lion_dlg_input_phone);
        phoneEdit = phoneLayout2.findViewById(R.id.c4197_lion_dlg_input_phone);
        securityCodeEdit = securityCodeLayout.findViewById(R.id.c4197_lion_dlg_input_security);
        ClearIconBinder.bindFocusLayout(maskedPhoneEdit, phoneLayout1);
        ClearIconBinder.bindFocusLayout(phoneEdit, phoneLayout2);
        ClearIconBinder.bindFocusLayout(securityCodeEdit, securityCodeLayout);

        TextView notice = rootView.findViewById(R.id.c4197_lion_dlg_switch_account_notice);
        // Chooses the recharge or non-recharge notice from account.hasRecharged() and fills the
        // user name into the string.
        String textString = account.hasRecharged()? mContext.getString(R.string.c4197_lion_dlg_switch_account_bind_phone_recharge_notice,
                account.userName): mContext.getString(R.string.c4197_lion_dlg_switch_account_bind_phone_not_recharge_notice, account.userName);
        notice.setText(textString);
        // The masked copy is display-only; phoneEdit holds the full number that the SMS code
        // sender reads.
        maskedPhoneEdit.setEnabled(false);
        // With an empty phone both fields stay blank; a non-empty phone needs at least 7
        // characters for the masking below.
        if (!TextUtils.isEmpty(account.phone)) {
            // keep the first three digits and the tail, hide the middle
            String maskedPhone = account.phone.substring(0, 3)+"****"+account.phone.substring(7);
            maskedPhoneEdit.setText(maskedPhone);
            phoneEdit.setText(account.phone);
        }
        SecurityCode codeView = rootView.findViewById(R.id.c4197_lion_dlg_get_security);
        codeView.setPhoneInput(phoneEdit).setSmsMethod("v3.user.sendUpdatePhoneSms");
        rootView.findViewById(R.id.c4197_lion_dlg_switch_account_last_step).setOnClickListener(new LastStepClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_switch_account_bind_phone_confirm).setOnClickListener(new ConfirmBindPhoneClickListener(this));
        setOnCancelListener(new SwitchAccountCancelListener(this));
    }

    /**
     * Integer.valueOf throws NumberFormatException on non-digit text and drops leading zeros, so
     * "012345" is sent as 12345. The request carries the account's userId.
     */
    final void verifySecurityCode(String code) {
        UpdateSdkPhoneRequest request = new UpdateSdkPhoneRequest(mContext, account.userId,
                Integer.valueOf(code), new SwitchAccountBindPhoneRequestCallback(this));
        request.postRequest();
    }
}
