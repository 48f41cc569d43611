/*
 * Listener for the check of the current phone's code. Success closes the code dialog and opens the
 * verify dialog, carrying the old phone and code forward; failure toasts the description; finish
 * closes the loading dialog.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class PhoneUpdateRequest extends RequestListenerAdapter {
    final Context context;
    final String phone;
    final String code;
    final UserUpdatePhoneView view;

    PhoneUpdateRequest(UserUpdatePhoneView view, String phone, String code, Context context) {
        this.view = view;
        this.phone = phone;
        this.code = code;
        this.context = context;
    }

    @Override
    public void onSuccess(Object entity) {
        super.onSuccess(entity);
        this.view.dismissPhoneCodeDialog();
        this.view.showPhoneVerifyDialog(phone, code);
    }

    @Override
    public void onFailure(int errorCode, String descrip) {
        super.onFailure(errorCode, descrip);
        ToastUtils.showToast(context, descrip);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        view.closeDlgLoading();
    }
}
