/*
 * Tells the user that the phone is bound to another account, shows the number masked, and offers
 * logging in, binding another phone or not binding. The setters store the account, user name,
 * security token and WithinListener before show; initViews reads account.phone, so setAccount must
 * come first. Only listener is package-visible, because the handler classes only report through
 * it, and onOtherPhoneBind carries no account data. login() posts a RegisterLoginRequest whose
 * callback reports onLoginSuccess and closes the loading dialog.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.syvitec.request.RegisterLoginRequest;
import com.c4197.syvitec.sdk.R;

public class OtherUserBindPhoneWithin15Dialog extends BaseDialog {
    WithinListener listener;
    private PhoneOwnerInfo account;
    private String userName;
    private String securityToken;

    public OtherUserBindPhoneWithin15Dialog(Context context) {
        super(context);
    }

    public OtherUserBindPhoneWithin15Dialog setAccount(PhoneOwnerInfo account) {
        this.account = account;
        return this;
    }

    public OtherUserBindPhoneWithin15Dialog setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public OtherUserBindPhoneWithin15Dialog setSecurityToken(String token) {
        this.securityToken = token;
        return this;
    }

    public OtherUserBindPhoneWithin15Dialog setListener(WithinListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_other_user_bind_phone_within_15;
    }

    @Override
    protected void initViews(View rootView) {
        // Outside touches don't cancel; any other cancel reaches WithinCancelListener.
        setCanceledOnTouchOutside(false);
        EditText phone = rootView.findViewById(R.id.c4197_lion_dlg_input_phone);
        // Keeps the first three characters and everything from index 7, replacing indices 3 to 6
        // with four stars: "12345678901" becomes "123****8901". The phone needs at least 7
        // characters, or substring throws.
        String maskedPhone = account.phone.substring(0, 3)+"****"+account.phone.substring(7);
        phone.setEnabled(false);
        phone.setText(maskedPhone);

        rootView.findViewById(R.id.c4197_lion_dlg_other_user_bind_phone_login)
                .setOnClickListener(new WithinLoginClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_other_user_bind_other_phone)
                .setOnClickListener(new WithinBindOtherPhoneClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_not_bind_phone)
                .setOnClickListener(new WithinNotBindClickListener(this));
        setOnCancelListener(new WithinCancelListener(this));
    }

    final void login() {
        DialogManager.getInstance().showLoadingDialogSimple(mContext,
                mContext.getString(R.string.c4197_lion_dlg_logining), false);
        // Logs in with the stored user name and security token;
        // WithinLoginRequestCallback.onFinish closes the loading dialog opened just above.
        RegisterLoginRequest request = new RegisterLoginRequest(mContext, userName,
                securityToken, new WithinLoginRequestCallback(this));
        request.postRequest();
    }
}
