/*
 * Dialog button handler that runs its optional action, then dismisses AuthBindHelper's shared
 * dialog even when the action is null.
 */
package com.c4197.syvitec.utils.shanyan;

import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    final Runnable action;

    ConfirmDismissListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Runnable current = action;
        if (current != null) {
            current.run();
        }
        AuthBindHelper.dialog.dismiss();
    }
}
