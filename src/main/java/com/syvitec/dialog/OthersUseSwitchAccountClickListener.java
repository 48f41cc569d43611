package com.syvitec.dialog;

import android.view.View;

class OthersUseSwitchAccountClickListener implements View.OnClickListener {
    final OthersUsePhoneDialog dialog;

    OthersUseSwitchAccountClickListener(OthersUsePhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
