package com.syvitec.dialog;

import android.view.View;

class OthersUsePhoneCloseClickListener implements View.OnClickListener {
    final OthersUsePhoneDialog dialog;

    OthersUsePhoneCloseClickListener(OthersUsePhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
