/*
 * Handles the user's answer in the dialog saying the phone is already bound to another account.
 */
package com.c4197.syvitec.view.item;

import com.syvitec.bean.PhoneOwnerInfo;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.callback.ConfirmListener;
import com.c4197.syvitec.sdk.SDK;

class SwitchAccountCallback implements ConfirmListener {
    final UserUpdatePhoneView view;
    final PhoneOwnerInfo bindConflict;
    final String phone;

    SwitchAccountCallback(UserUpdatePhoneView view, PhoneOwnerInfo bindConflict, String phone) {
        this.view = view;
        this.bindConflict = bindConflict;
        this.phone = phone;
    }

    @Override
    public void onCancel() {
        // Cancel closes that dialog and opens a verify dialog for the current SDK user name
        // through DialogManager.
        this.view.dismissUserNameDialog();
        DialogManager.getInstance().showVerifyDialogWithFlag(this.view.getContext(),
                SDK.getInstance().getUserName(),"","",false, 8, null);
    }

    @Override
    public void onConfirm() {
        // Confirm closes it and opens the switch-account dialog with the conflicting account's
        // info and the phone being bound.
        this.view.dismissUserNameDialog();
        this.view.showSwitchAccountDialog(this.bindConflict, this.phone);
    }
}
