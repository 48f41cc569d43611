/*
 * Account item that shows the bound phone in masked form and runs binding or changing it through
 * dialogs and requests. With a valid stored phone, a click opens the code dialog, commitPhone
 * checks that code, and the verify dialog then collects the new pair for submitPhoneUpdate.
 * Without one, the account dialog's phone and code are submitted directly. A bind conflict leads
 * to the others-use-phone dialog and optionally the switch-account dialog. Each show method
 * dismisses the previous dialog of its kind first.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.syvitec.bean.PhoneOwnerInfo;
import com.syvitec.dialog.AccountDialog;
import com.syvitec.dialog.OthersUsePhoneDialog;
import com.syvitec.dialog.PhoneCodeDialog;
import com.syvitec.dialog.PhoneVerifyDialog;
import com.syvitec.dialog.SwitchAccountDialog;
import com.c4197.syvitec.callback.ConfirmListener;
import com.c4197.syvitec.callback.ErrorListener;
import com.c4197.syvitec.callback.LoadingDialogListener;
import com.c4197.syvitec.request.CheckCurrentPhoneRequest;
import com.c4197.syvitec.request.UpdatePhoneRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.PhoneUtils;

public class UserUpdatePhoneView extends UserItemView implements LoadingDialogListener {

    /**
     * Raw number from the last setDesc: null before any call, the full number when desc was a
     * valid phone, otherwise empty; updatePhone uses it to pick the flow.
     */
    String phone=null;
    /**
     * Each dialog field holds the one open dialog of its kind, or null after its dismiss method
     * has run.
     */
    private AccountDialog accountDialog;
    private PhoneCodeDialog phoneCodeDialog;
    private PhoneVerifyDialog phoneVerifyDialog;
    private OthersUsePhoneDialog userNameDialog;
    private SwitchAccountDialog switchAccountDialog;

    public UserUpdatePhoneView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnClickListener(new PhoneClickListener(this));
    }


    @Override
    public void setDesc(String desc) {
        this.desc=desc;
        // desc keeps the raw input unless it is a phone number, in which case it is masked below.
        if(PhoneUtils.isPhoneNumber(desc)){ // 如果是手机号
            this.phone=desc;
            try{
                // Keeps the first three characters and everything from index 7, e.g. 13812345678
                // becomes 138****5678; if substring throws, desc stays unmasked.
                this.desc=desc.substring(0,3)+"****"+desc.substring(7);
            }catch(Exception ingore){}
        }else
            this.phone="";
        // The width is measured from the final, possibly masked, text, and invalidate requests a
        // redraw.
        this.descWidth = paint.measureText(this.desc);
        invalidate();
    }

    /**
     * 更新手机号
     *
     * @param phone
     */
    public void updatePhone(String phone) {
        // The isEmpty check covers a null phone before isPhoneNumber is reached.
        if (!TextUtils.isEmpty(phone) && PhoneUtils.isPhoneNumber(phone)) { //有手机号的，输入验证码即可
            showPhoneCodeDialog(phone);
        } else { //没手机号的，先要输入手机号
            showAccountDialog();
        }
    }

    private void showAccountDialog() {
        // Closing any previous dialog first keeps at most one account dialog and detaches its
        // listener.
        dismissAccountDialog();
        accountDialog = new AccountDialog(getContext());
        accountDialog.setListener(new PhoneSubmitCallback(this));
        accountDialog.show();
    }

    final void dismissAccountDialog() {
        if (accountDialog != null) {
            // The listener is cleared before dismissing so the dialog no longer holds a callback
            // into this view.
            accountDialog.setListener(null);
            accountDialog.dismiss();
            accountDialog = null;
        }
    }

    private void showPhoneCodeDialog(String phone) {
        dismissPhoneCodeDialog();
        phoneCodeDialog = new PhoneCodeDialog(getContext(), phone);
        // The callback captures this phone, so the same number is carried into the check and
        // verify steps.
        phoneCodeDialog.setListener(new PhoneCodeCallback(this, phone));
        phoneCodeDialog.show();
    }

    final void dismissPhoneCodeDialog() {
        if (phoneCodeDialog != null) {
            phoneCodeDialog.setListener(null);
            phoneCodeDialog.dismiss();
            phoneCodeDialog = null;
        }
    }

    /**
     * 已绑定手机号的：先校验原手机号收到的验证码，通过后再提交新的手机号及验证码
     */
    final void commitPhone(Context context, final String phone, final String code) {
        // The loading dialog opened here is closed by PhoneUpdateRequest.onFinish; on success that
        // listener opens the verify dialog.
        showDlgLoading(getResources().getString(R.string.c4197_lion_dlg_commit_ing));
        new CheckCurrentPhoneRequest(context, code, new PhoneUpdateRequest(this, phone, code, context)).postRequest();
    }

    final void showPhoneVerifyDialog(final String phone, final String code) {
        dismissPhoneVerifyDialog();
        phoneVerifyDialog = new PhoneVerifyDialog(getContext());
        // The old phone and its checked code stay in the callback and are sent with the new pair
        // in submitPhoneUpdate.
        phoneVerifyDialog.setListener(new PhoneVerifyCallback(this, phone, code));
        phoneVerifyDialog.show();
    }

    final void dismissPhoneVerifyDialog() {
        if (phoneVerifyDialog != null) {
            phoneVerifyDialog.setListener(null);
            phoneVerifyDialog.dismiss();
            phoneVerifyDialog = null;
        }
    }

    /**
     * oldPhone and oldPhoneCode are null for a first binding from the account dialog and set when
     * changing a checked number; PhoneBindRequest handles success, the conflict case and closing
     * the loading dialog.
     */
    final void submitPhoneUpdate(Context context, String oldPhone, String oldPhoneCode, final String phone, final String code) {
        showDlgLoading(getResources().getString(R.string.c4197_lion_dlg_commit_ing));
        new UpdatePhoneRequest(context, oldPhone, oldPhoneCode, phone, code, new PhoneBindRequest(this, phone, context)).postRequest();
    }

    final void showUserNameDialog(PhoneOwnerInfo bindConflict, String phone) {
        dismissUserNameDialog();
        userNameDialog = new OthersUsePhoneDialog(getContext());
        // The conflicting account's userName is what the dialog receives through setPhone.
        userNameDialog.setPhone(bindConflict.userName);
        // The callback keeps the conflict info and phone for the switch-account step.
        userNameDialog.setListener(new SwitchAccountCallback(this, bindConflict, phone));
        userNameDialog.show();
    }

    final void dismissUserNameDialog() {
        if (userNameDialog != null) {
            // The shown name and the listener are cleared before dismissing, as in the other
            // dismiss methods.
            userNameDialog.setPhone("");
            userNameDialog.setListener((ConfirmListener) null);
            userNameDialog.dismiss();
            userNameDialog = null;
        }
    }

    final void showSwitchAccountDialog(PhoneOwnerInfo bindConflict, String phone) {
        dismissSwitchAccountDialog();
        switchAccountDialog = new SwitchAccountDialog(getContext());
        // The dialog gets the phone being bound and the owning account's info; its
        // SwitchCodeCallback posts the switch request.
        switchAccountDialog.setPhoneNumber(phone);
        switchAccountDialog.setAccountInfo(bindConflict);
        switchAccountDialog.setListener(new SwitchCodeCallback(this));
        switchAccountDialog.show();
    }

    final void dismissSwitchAccountDialog() {
        if (switchAccountDialog != null) {
            switchAccountDialog.setPhoneNumber("");
            switchAccountDialog.setAccountInfo((PhoneOwnerInfo) null);
            switchAccountDialog.setListener((ErrorListener) null);
            switchAccountDialog.dismiss();
            switchAccountDialog = null;
        }
    }

    @Override
    public void onActivityDestroy() {
        // Drops the click handler and closes the account, code and verify dialogs when the
        // activity is destroyed.
        setOnClickListener(null);
        dismissAccountDialog();
        dismissPhoneCodeDialog();
        dismissPhoneVerifyDialog();
    }
}
