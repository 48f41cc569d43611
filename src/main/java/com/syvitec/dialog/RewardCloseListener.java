/*
 * Close button of the reward dialog: it dismisses, then calls the optional dismiss action, the
 * same steps the cancel listener takes.
 */
package com.syvitec.dialog;

import android.view.View;

class RewardCloseListener implements View.OnClickListener {
    final DailyLoginRewardDialog dialog;

    RewardCloseListener(DailyLoginRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
