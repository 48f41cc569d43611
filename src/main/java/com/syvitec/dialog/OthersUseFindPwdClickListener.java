package com.syvitec.dialog;

import android.view.View;

class OthersUseFindPwdClickListener implements View.OnClickListener {
    final OthersUsePhoneDialog dialog;

    OthersUseFindPwdClickListener(OthersUsePhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
