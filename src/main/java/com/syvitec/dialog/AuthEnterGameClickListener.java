package com.syvitec.dialog;

import android.view.View;

class AuthEnterGameClickListener implements View.OnClickListener {
    final AuthDialog dialog;

    AuthEnterGameClickListener(AuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onFinished();
        }
    }
}
