package com.syvitec.dialog;

import android.view.View;

class CommonSureListener implements View.OnClickListener {
    final CommonDialog dialog;

    CommonSureListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.sureClickListener != null) {
            dialog.sureClickListener.onClick(v);
        }
    }
}
