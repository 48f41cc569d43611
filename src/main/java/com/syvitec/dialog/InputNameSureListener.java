package com.syvitec.dialog;

import android.view.View;

class InputNameSureListener implements View.OnClickListener {
    final InputNameDialog dialog;

    InputNameSureListener(InputNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.submit();
    }
}
