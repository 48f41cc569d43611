/*
 * Runs when the reward dialog is cancelled, for example by the back key: it dismisses, then calls
 * the optional dismiss action, as the close button does.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;

class RewardCancelListener implements DialogInterface.OnCancelListener {
    final DailyLoginRewardDialog dialog;

    RewardCancelListener(DailyLoginRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
