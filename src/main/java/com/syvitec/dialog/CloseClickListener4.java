package com.syvitec.dialog;

import android.view.View;

class CloseClickListener4 implements View.OnClickListener {
    final StoragePermissionDialog dialog;

    CloseClickListener4(StoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
