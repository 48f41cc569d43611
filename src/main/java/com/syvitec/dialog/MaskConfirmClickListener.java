package com.syvitec.dialog;

import android.view.View;

class MaskConfirmClickListener implements View.OnClickListener {
    final MaskDialog dialog;

    MaskConfirmClickListener(MaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.doneListener != null) {
            dialog.doneListener.onAuthConfirm();
        }
    }
}
