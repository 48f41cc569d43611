package com.syvitec.dialog;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {
    final AccountTransferConfirmDialog dialog;

    CheckboxClickListener(AccountTransferConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
