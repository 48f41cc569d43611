package com.syvitec.dialog;

import android.view.View;

class InputNameCloseListener implements View.OnClickListener {
    final InputNameDialog dialog;

    InputNameCloseListener(InputNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
