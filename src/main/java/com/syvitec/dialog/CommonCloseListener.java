package com.syvitec.dialog;

import android.view.View;

class CommonCloseListener implements View.OnClickListener {
    final CommonDialog dialog;

    CommonCloseListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.closeClickListener != null) {
            dialog.closeClickListener.onClick(v);
        }
    }
}
