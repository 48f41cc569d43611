/*
 * Tells the user that the phone is bound to another account, shows the number masked, and offers
 * logging in, switching account or not binding. The setters store the account, user name, security
 * token and BeyondListener before show; initViews reads account.phone, so setAccount must come
 * first. The button and cancel handlers are separate classes that hold this dialog and read its
 * package-visible listener, account and securityToken. login() posts a RegisterLoginRequest whose
 * callback reports onLoginSuccess and closes the loading dialog.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.syvitec.request.RegisterLoginRequest;
import com.c4197.syvitec.sdk.R;

public class OtherUserBindPhoneBeyond15Dialog extends BaseDialog {
    BeyondListener listener;
    PhoneOwnerInfo account;
    String securityToken;
    private String userName;

    public OtherUserBindPhoneBeyond15Dialog(Context context) {
        super(context);
    }

    public OtherUserBindPhoneBeyond15Dialog setAccount(PhoneOwnerInfo account) {
        this.account = account;
        return this;
    }

    public OtherUserBindPhoneBeyond15Dialog setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public OtherUserBindPhoneBeyond15Dialog setSecurityToken(String token) {
        this.securityToken = token;
        return this;
    }

    public OtherUserBindPhoneBeyond15Dialog setListener(BeyondListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_other_user_bind_phone_beyond_15;
    }

    @Override
    protected void initViews(View rootView) {
        // Outside touches don't cancel; any other cancel reaches BeyondCancelListener.
        setCanceledOnTouchOutside(false);
        EditText phone = rootView.findViewById(R.id.c4197_lion_dlg_input_phone);
        // Keeps the first three characters and everything from index 7, replacing indices 3 to 6
        // with four stars: "12345678901" becomes "123****8901". The phone needs at least 7
        // characters, or substring throws.
        String maskedPhone = account.phone.substring(0, 3)+"****"+account.phone.substring(7);
        phone.setEnabled(false);
        phone.setText(maskedPhone);

        rootView.findViewById(R.id.c4197_lion_dlg_other_user_bind_phone_login)
                .setOnClickListener(new BeyondLoginClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_other_user_bind_phone_switch_account)
                .setOnClickListener(new BeyondSwitchAccountClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_not_bind_phone)
                .setOnClickListener(new BeyondNotBindClickListener(this));
        setOnCancelListener(new BeyondCancelListener(this));
    }

    final void login() {
        DialogManager.getInstance().showLoadingDialogSimple(mContext,
                mContext.getString(R.string.c4197_lion_dlg_logining), false);
        // Logs in with the stored user name and security token;
        // BeyondLoginRequestCallback.onFinish closes the loading dialog opened just above.
        RegisterLoginRequest request = new RegisterLoginRequest(mContext, userName,
                securityToken, new BeyondLoginRequestCallback(this));
        request.postRequest();
    }
}
