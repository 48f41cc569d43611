package com.syvitec.dialog;

import android.view.View;

class AuthBindPhoneClickListener implements View.OnClickListener {
    final AuthDialog dialog;

    AuthBindPhoneClickListener(AuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onRetryLogin();
        }
    }
}
