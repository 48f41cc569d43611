/*
 * Validates the trimmed nickname typed into UpdateNicknameDialog and passes it to the dialog's
 * listener. It does so only if the nickname is 2 to 15 characters long and differs from the
 * current one. Each rejection shows a toast and recolors the input instead.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.KeyboardUtils;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Confirm button inside UpdateNicknameDialog.
 */
class NicknameConfirmListener implements View.OnClickListener {

    final UpdateNicknameDialog dialog;

    NicknameConfirmListener(UpdateNicknameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String newNick = this.dialog.nicknameInput.getText().toString().trim();
        // Length is counted after trimming, so " ab " counts as 2 and passes both length checks.
        if (newNick.length() > 15) {
            ToastUtils.showToast(this.dialog.mContext, this.dialog.mContext.getString(R.string.c4197_lion_toast_nick_name_too_long));
            this.dialog.nicknameInput.setTextColor(0xFFD33D3E);
            return;
        }
        if (newNick.length() < 2) {
            ToastUtils.showToast(this.dialog.mContext, this.dialog.mContext.getString(R.string.c4197_lion_toast_nick_name_too_small));
            this.dialog.nicknameInput.setTextColor(0xFFD33D3E);
            return;
        }

        // The stored nickname is also trimmed, so a change in padding alone counts as no update.
        if (newNick.equals(this.dialog.nickname.trim())) {
            ToastUtils.showToast(this.dialog.mContext, this.dialog.mContext.getString(R.string.c4197_lion_toast_nick_name_no_update));
            this.dialog.nicknameInput.setTextColor(0xFFD33D3E);
            return;
        }

        // The keyboard is hidden before the callback runs; this listener never dismisses the
        // dialog itself.
        KeyboardUtils.hideKeyboard(this.dialog.mContext, this.dialog.nicknameInput);

        if (this.dialog.listener != null) {
            this.dialog.listener.onNicknameChanged(newNick);
        }
    }
}
