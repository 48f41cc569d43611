/*
 * Listener for the password change request: success shows a success toast and passes the new
 * password to the callback when one is set, failure toasts the server description, and finish
 * closes the loading dialog opened in submitPassword.
 */
package com.c4197.syvitec.view.item;

import com.c4197.syvitec.callback.CodeListener;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class PwdUpdateRequest extends RequestListenerAdapter {
    final CodeListener callback;
    final String newPassword;
    final UserUpdatePwdView view;

    PwdUpdateRequest(UserUpdatePwdView view, CodeListener callback, String newPassword) {
        this.view = view;
        this.callback = callback;
        this.newPassword = newPassword;
    }

    @Override
    public void onSuccess(Object entity) {
        super.onSuccess(entity);
        ToastUtils.showToast(this.view.getContext(), this.view.getResources().getString(R.string.c4197_lion_toast_update_user_info_success));
        // With a null callback the change is reported only by the toast.
        if (this.callback != null)
            this.callback.onCodeSent(newPassword);
    }

    @Override
    public void onFailure(int errorCode, String descrip) {
        super.onFailure(errorCode, descrip);
        ToastUtils.showToast(this.view.getContext(), descrip);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        view.closeDlgLoading();
    }
}
