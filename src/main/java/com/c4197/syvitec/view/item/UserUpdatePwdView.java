/*
 * Password item: a click opens the password dialog, whose callback calls submitPassword. That
 * method shows a loading dialog and posts the change with a PwdUpdateRequest listener, which
 * closes the loading dialog on finish and runs the logout callback on success.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.dialog.PasswordDialog;
import com.c4197.syvitec.callback.CodeListener;
import com.c4197.syvitec.request.UpdatePasswordByOldPasswordRequest;
import com.c4197.syvitec.sdk.R;

public class UserUpdatePwdView extends UserItemView {

    private PasswordDialog passwordDialog;

    public UserUpdatePwdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnClickListener(new PwdClickListener(this,context));
    }

    public void showPasswordDialog(Context context) {
        // Dismissing first keeps at most one password dialog open and detaches the old one's
        // listener.
        dismissPasswordDialog();
        passwordDialog = new PasswordDialog(context).setListener(new PwdDialogCallback(this));
        passwordDialog.show();
    }

    public void dismissPasswordDialog() {
        if (passwordDialog != null) {
            passwordDialog.setListener(null);
            passwordDialog.dismiss();
            passwordDialog = null;
        }
    }

    final void submitPassword(final String oldPwd, final String newPwd, final CodeListener callback) {
        showDlgLoading(getResources().getString(R.string.c4197_lion_dlg_update_user_pwd_ing));
        new UpdatePasswordByOldPasswordRequest(getContext(), oldPwd, newPwd, new PwdUpdateRequest(this, callback,newPwd)).postRequest();
    }
}
