/*
 * Shows the user's account in a non-cancelable dialog, takes a new password twice and posts a
 * set-password request. The throttled SetPasswordSubmitHandler calls submit, which validates both
 * fields and their match before building the request. SetPasswordCallback then dismisses the
 * dialog and notifies the listener on success. CopyAccountClickListener and the callback read the
 * package-private mUser, listener and mContext directly.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.request.SetPasswordRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.widget.DlgBtnView;
import com.c4197.ccsdk.SdkUser;

public class SetPasswordDialog extends BaseDialog {

    /**
     * Package-private so SetPasswordCallback can notify it; that callback checks it for null
     * before use.
     */
    SetPasswordListener listener;
    SdkUser mUser;
    private EditText passwordInput;
    private EditText confirmInput;

    public SetPasswordDialog(Context context, SdkUser user, SetPasswordListener listener) {
        super(context);
        this.mUser = user;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_set_password;
    }

    @Override
    protected void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // Let the soft keyboard show in this dialog.
        // Pans the window instead of resizing it, so the focused input stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Together with setCancelable(false), this keeps outside taps and the back key from
        // closing the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView nicknameView = (TextView) view.findViewById(R.id.c4197_lion_dlg_reset_password_name);
        this.passwordInput = (EditText) view.findViewById(R.id.c4197_lion_dlg_reset_password_edit);
        this.confirmInput = (EditText) view.findViewById(R.id.c4197_lion_dlg_reset_password_edit_ensure);
        nicknameView.setText(String.format(this.mContext.getResources().getString(R.string.c4197_lion_text_current_account),
                this.mUser.account));

        DlgBtnView submitBtn = (DlgBtnView) view.findViewById(R.id.c4197_dlg_sure);
        submitBtn.setHasLine(false);
        submitBtn.setText(R.string.c4197_lion_dlg_sure_set_password);
        submitBtn.setOnClickListener(new SetPasswordSubmitHandler(this));
        view.findViewById(R.id.c4197_lion_dlg_reset_password_copy_name).setOnClickListener(new CopyAccountClickListener(this));
    }

    final void submit() {
        // Both values are trimmed, so surrounding spaces are neither compared nor sent.
        String newPass = this.passwordInput.getText().toString().trim();
        String ensurePass = this.confirmInput.getText().toString().trim();
        // Each field is checked in turn. The first one that fails is made focusable and submit
        // stops, so the match check runs only when both fields pass.
        if (!ClearIconBinder.checkPassword(this.passwordInput)) {
            this.passwordInput.setFocusable(true);
            this.passwordInput.setFocusableInTouchMode(true);
            return;
        }
        if (!ClearIconBinder.checkPassword(this.confirmInput)) {
            this.confirmInput.setFocusable(true);
            this.confirmInput.setFocusableInTouchMode(true);
            return;
        }
        // Both strings are trimmed text here, so this is a plain content comparison; a mismatch
        // shows a toast and sends nothing.
        if (!TextUtils.equals(newPass, ensurePass)) {
            ToastUtils.showToast(this.mContext, R.string.c4197_lion_toast_match_pwd_fail);
            return;
        }
        SetPasswordRequest request = new SetPasswordRequest(this.mContext,
                new SetPasswordCallback(this));
        // Only the first field's value is sent; the confirmation serves just the match check
        // above.
        request.setNewPassword(newPass).postRequest();
    }
}
